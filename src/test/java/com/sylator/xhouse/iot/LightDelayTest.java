/*
 * Adds a Wi-Fi light panel for a signed-in account and opens its delay screen with taskType DELAY.
 * It turns the hour, minute and second pickers to 1, 30 and 15 and saves with the title's right
 * button. Once the screen is finishing, the stored task is read back through
 * wifi/queryWifiDeviceTasks, and its timingVo must hold the same three numbers.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.NumberPicker;

import com.sylator.xhouse.iot.ui.activity.WifiDeviceAddDelayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A delay-off set on the Wi-Fi light panel's pickers is stored with the time turned to. */
@RunWith(RobolectricTestRunner.class)
public class LightDelayTest {
    /** Turns a picker to the value as a finger would: the picker changes and tells its listener. */
    private static void turn(WifiDeviceAddDelayActivity add, int id, int value) {
        NumberPicker picker = add.findViewById(id);
        int old = picker.getValue();
        picker.setValue(value);
        // NumberPicker.setValue does not notify the listener, so the listener the screen
        // registered is fetched from the shadow and called with the old and new values; without
        // this, a screen that tracks the time through the listener would not see the change.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    @Test
    public void delayIsStoredWithItsTime() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "light-delay@example.com");
        JSONObject light = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "LCP000013")
                .put("deviceType", "WIFI_ONE_LCP"), login);
        WifiDeviceAddDelayActivity add = Robolectric.buildActivity(WifiDeviceAddDelayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WifiDeviceAddDelayActivity.class).putExtra("deviceId", light.getLong("id")).putExtra("taskType", "DELAY")
                .putExtra("deviceType", "WIFI_ONE_LCP")).setup().get();
        turn(add, R.id.np_datetime_hour, 1);
        turn(add, R.id.np_datetime_minute, 30);
        turn(add, R.id.np_datetime_second, 15);
        add.findViewById(R.id.title_btn_right).performClick();
        // Saving is expected to finish the screen, so isFinishing marks the point after which the
        // task should be stored.
        TestCloud.waitFor(add::isFinishing);
        JSONObject time = TestCloud.post("wifi/queryWifiDeviceTasks", new JSONObject().put("deviceId", light.getLong("id")).put("taskType", "DELAY"),
                login[0], login[1]).getJSONArray("result").getJSONObject(0).getJSONObject("content").getJSONObject("timingVo");
        // The three fields are joined with colons and no padding, so 1, 30 and 15 give 1:30:15.
        assertEquals("1:30:15", time.getInt("hou") + ":" + time.getInt("min") + ":" + time.getInt("sec"));
    }
}
