/*
 * Three tests each sign in, add a device of a different kind (Wi-Fi socket, GSM device, RF
 * curtain) and open its timer screen with taskType, deviceType, deviceId and deviceJson extras.
 * All three screens are driven by the same clicks in chooseAndSave. The tests then ask the cloud
 * for the device's tasks and expect exactly one, so a single save must reach the cloud exactly
 * once. The day, repeat and action are chosen before the save click, because the timer is saved
 * only once all three are set.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.gsm.GsmAddDialTimerActivity;
import com.sylator.xhouse.iot.ui.activity.RfDeviceCountdownActivity;
import com.sylator.xhouse.iot.ui.activity.WifiSocketCountdownActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A timer is saved once a day, repeat and action are chosen: the radio buttons sit in the groups their screens listen to. */
@RunWith(RobolectricTestRunner.class)
public class TimerRadioSaveTest {
    /**
     * The application context signs the accounts in and builds every intent in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Chooses Monday, repeat and open as a user would, saves, and waits for the cloud to take the task. */
    private static void chooseAndSave(Activity timer) throws InterruptedException {
        // All three timer screens must have views with these ids; if one is missing, findViewById
        // returns null and the click throws.
        timer.findViewById(R.id.tv_week1).performClick();
        timer.findViewById(R.id.radio_repeat).performClick();
        timer.findViewById(R.id.radio_open).performClick();
        timer.findViewById(R.id.title_btn_right).performClick();
        // The task count is read only after the screen has finished, so a save that never finishes
        // fails here on the thirty-second timeout.
        TestCloud.waitFor(timer::isFinishing);
    }

    /**
     * Posts only the deviceId and returns the size of the result array. The GSM and RF queries use
     * this form, while the socket query adds a taskType of its own.
     */
    private static int tasks(String path, JSONObject device, String[] login) throws Exception {
        return TestCloud.post(path, new JSONObject().put("deviceId", device.getLong("id")), login[0], login[1])
                .getJSONArray("result").length();
    }

    @Test
    public void socketTimerIsSaved() throws Exception {
        String[] login = TestCloud.signIn(context, "timer-socket@example.com");
        JSONObject socket = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "TMS001")
                .put("deviceType", "WIFI_SS"), login);
        // An online socket, as its timer list hands it on.
        JSONObject device = new JSONObject().put("primaryUser", 1).put("aliDeviceVo", new JSONObject(socket.toString()).put("status", 1));
        // The taskType given here, TIMING, is the one the query below filters on, so a task saved
        // under another type would not be counted.
        chooseAndSave(Robolectric.buildActivity(WifiSocketCountdownActivity.class, new Intent(context, WifiSocketCountdownActivity.class)
                .putExtra("taskType", "TIMING").putExtra("deviceType", "WIFI_SS").putExtra("deviceId", socket.getLong("id"))
                .putExtra("deviceJson", device.toString())).setup().get());
        assertEquals(1, TestCloud.post("wifi/queryWifiDeviceTasks", new JSONObject().put("deviceId", socket.getLong("id"))
                .put("taskType", "TIMING"), login[0], login[1]).getJSONArray("result").length());
    }

    @Test
    public void gsmDialTimerIsSaved() throws Exception {
        String[] login = TestCloud.signIn(context, "timer-dial@example.com");
        // The body names no deviceType, so the next line reads it from the device the cloud
        // returned. Because the path is not the Wi-Fi one, addDevice sends no report first.
        JSONObject gsm = TestCloud.addDevice("gsm/addGsmDevice", new JSONObject().put("deviceNo", "TMG001"), login);
        chooseAndSave(Robolectric.buildActivity(GsmAddDialTimerActivity.class, new Intent(context, GsmAddDialTimerActivity.class)
                .putExtra("taskType", "TIMING_DIAL").putExtra("deviceType", gsm.getString("deviceType"))
                .putExtra("deviceId", gsm.getLong("id")).putExtra("deviceJson", gsm.toString())).setup().get());
        // One task is expected for the dial timer saved with taskType TIMING_DIAL.
        assertEquals(1, tasks("gsm/queryGsmDeviceTasks", gsm, login));
    }

    @Test
    public void rfTimerIsSaved() throws Exception {
        String[] login = TestCloud.signIn(context, "timer-rf@example.com");
        JSONObject curtain = TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", "TMR001")
                .put("deviceType", "RF_CURTAIN"), login);
        // The RF curtain is added with no prior report, because addDevice sends one only for the
        // Wi-Fi path.
        chooseAndSave(Robolectric.buildActivity(RfDeviceCountdownActivity.class, new Intent(context, RfDeviceCountdownActivity.class)
                .putExtra("taskType", "TIMING").putExtra("deviceType", "RF_CURTAIN").putExtra("deviceId", curtain.getLong("id"))
                .putExtra("deviceJson", curtain.toString())).setup().get());
        assertEquals(1, tasks("rfDevice/queryTimingTasks", curtain, login));
    }
}
