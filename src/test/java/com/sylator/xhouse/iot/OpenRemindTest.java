package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sylator.xhouse.iot.ui.activity.WifiControlRemainsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A Wi-Fi door's left-open reminder: set from its reminder screen, kept by the cloud, and replaced when set again. */
@RunWith(RobolectricTestRunner.class)
public class OpenRemindTest {
    private String[] login;
    private long doorId;

    /** Sets the reminder as the screen does when the device settings open it. */
    private void setRemind(JSONObject existing, int optionId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiControlRemainsActivity.class)
                .putExtra("deviceId", doorId).putExtra("deviceType", "WIFI_ROLLING_DOOR").putExtra("isAdd", existing == null);
        if (existing != null) {
            intent.putExtra("timingTime", existing.getJSONObject("timingVo").toString())
                    .putExtra("enableAlarm", existing.getString("enableAlarm"));
        }
        WifiControlRemainsActivity remains = Robolectric.buildActivity(WifiControlRemainsActivity.class, intent).setup().get();
        remains.findViewById(optionId).performClick();
        remains.findViewById(R.id.img_switch).performClick();
        remains.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(remains::isFinishing);
        assertEquals(remains.getString(R.string.nbdevice_set_psw_txt_set_success), ShadowToast.getTextOfLatestToast());
    }

    /** The device's reminders, as its settings screen asks for them. */
    private JSONArray reminders() throws Exception {
        return TestCloud.post("wifi/queryWifiDeviceTasks", new JSONObject().put("deviceId", doorId).put("taskType", "OPEN_REMIND"),
                login[0], login[1]).getJSONArray("result");
    }

    @Test
    public void reminderIsKeptAndReplaced() throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "remind@example.com");
        doorId = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "DOOR01")
                .put("deviceType", "WIFI_ROLLING_DOOR"), login).getLong("id");
        setRemind(null, R.id.layout_min5);
        JSONObject content = reminders().getJSONObject(0).getJSONObject("content");
        assertEquals(5, content.getJSONObject("timingVo").getInt("min"));
        assertEquals("1", content.getString("enableAlarm"));

        // Opened again with the reminder the cloud lists: the switch now turns the alarm off.
        setRemind(content, R.id.layout_min30);
        assertEquals(1, reminders().length());
        content = reminders().getJSONObject(0).getJSONObject("content");
        assertEquals(30, content.getJSONObject("timingVo").getInt("min"));
        assertEquals("0", content.getString("enableAlarm"));
    }
}
