/*
 * Adds a LoRa device by number only and opens its ring screen with the device id and both current
 * values at 0. It chooses a length and a kind, then saves. After the success toast,
 * lora/queryLoraHornAlarmType must return the new values.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sylator.xhouse.iot.ui.activity.SetLoraAlarmTypeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A LoRa siren's ring: the length and the kind chosen on its ring screen are saved on the cloud. */
@RunWith(RobolectricTestRunner.class)
public class LoraAlarmTypeTest {
    @Test
    public void chosenRingIsSaved() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "lora-ring@example.com");
        JSONObject siren = TestCloud.addDevice("lora/addLoraDevice", new JSONObject().put("deviceNo", "RING1"), login);
        // The extras the siren's settings put when its ring row is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetLoraAlarmTypeActivity.class)
                .putExtra("deviceId", siren.getLong("id")).putExtra("loraAlarmType", 0).putExtra("loraAlarmTime", 0);
        SetLoraAlarmTypeActivity ring = Robolectric.buildActivity(SetLoraAlarmTypeActivity.class, intent).setup().get();
        // The t1m row is expected to store alarmTime 2 and the horn-and-light row alarmType 3, the
        // values checked below.
        ring.findViewById(R.id.layout_t1m).performClick();
        ring.findViewById(R.id.layout_horn_light).performClick();
        ring.findViewById(R.id.title_btn_right).performClick();
        // The save-success toast marks the save request as returned, so the query after it reads
        // the stored ring.
        TestCloud.waitFor(() -> ring.getString(R.string.nbdevice_set_psw_txt_set_success).equals(ShadowToast.getTextOfLatestToast()));
        JSONObject saved = TestCloud.post("lora/queryLoraHornAlarmType", new JSONObject().put("deviceId", siren.getLong("id")),
                login[0], login[1]).getJSONArray("result").getJSONObject(0);
        assertEquals(2, saved.getInt("alarmTime"));
        assertEquals(3, saved.getInt("alarmType"));
    }
}
