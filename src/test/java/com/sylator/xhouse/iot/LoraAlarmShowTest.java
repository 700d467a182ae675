/*
 * Opens the LoRa alarm screen with only an alias extra and no signed-in account, and checks that
 * the title bar text equals that alias.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.LoraAlarmShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The LoRa alarm screen opens with the device it is given as its title. */
@RunWith(RobolectricTestRunner.class)
public class LoraAlarmShowTest {
    @Test
    public void opensWithTheGivenDevice() {
        // alias is the only extra and no device is added, so the title can only come from this
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoraAlarmShowActivity.class).putExtra("alias", "Garden door");
        LoraAlarmShowActivity alarm = Robolectric.buildActivity(LoraAlarmShowActivity.class, intent).setup().get();
        assertEquals("Garden door", ((TextView) alarm.findViewById(R.id.title_tv_text)).getText().toString());
    }
}
