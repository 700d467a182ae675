/*
 * Opens a device's message settings with all three door alerts on, then unticks the door
 * open/close alert. Next it polls the account's first device in the cloud until the alert field is
 * stored. Finally it checks that only that field is 0 while the unclosed and doorbell alerts stay
 * 1.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;

import com.sylator.xhouse.iot.ui.activity.DeviceMessagePushActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Turning off a device's door-open messages on its message settings: the cloud keeps the other two on. */
@RunWith(RobolectricTestRunner.class)
public class DoorAlertsTest {
    @Test
    public void untickingOpenAlertsKeepsTheOthers() throws Exception {
        // The account is new, so the device added next is its only device, which stored() reads as
        // entry 0.
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "door-alerts@example.com");
        JSONObject device = TestCloud.addDevice("wifiAndGsm/addWifiAndGsmDevice", new JSONObject()
                .put("deviceNo", "ALERT01").put("deviceType", "WIFIANDGSM"), login);
        // The extras that the device's settings screen hands on, with every alert on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceMessagePushActivity.class)
                .putExtra("deviceId", device.getLong("id")).putExtra("isDoorOpenCloseAlert", 1)
                .putExtra("isDoorUnclosedAlert", 1).putExtra("isDoorbellAlert", 1);
        // The three alerts start at 1 from the extras, so one click on the open checkbox turns its
        // alert off.
        DeviceMessagePushActivity push = Robolectric.buildActivity(DeviceMessagePushActivity.class, intent).setup().get();
        CheckBox open = push.findViewById(R.id.cb_open);
        open.performClick();
        // The field is absent until the screen's update reaches the cloud, so the wait checks only
        // for its presence.
        TestCloud.waitFor(() -> stored(login).has("isDoorOpenCloseAlert"));
        JSONObject stored = stored(login);
        // One click changes only this field; the other two must still read 1.
        assertEquals(0, stored.getInt("isDoorOpenCloseAlert"));
        assertEquals(1, stored.getInt("isDoorUnclosedAlert"));
        assertEquals(1, stored.getInt("isDoorbellAlert"));
    }

    /**
     * Reads the first device of the account from TestCloud.devicesOf with the login pair.
     */
    private static JSONObject stored(String[] login) {
        try {
            return TestCloud.devicesOf(login).getJSONObject(0);
        } catch (Exception e) {
            // Failures become AssertionError so that stored() can be called from the wait lambda
            // and fails the test directly.
            throw new AssertionError(e);
        }
    }
}
