/*
 * Adds a 4G controller to the test cloud, presses the control button on its detail screen, then
 * opens its operation-record screen and checks the record it lists. The two activities never run
 * together: the detail screen is torn down before the record screen is built, and only the
 * resource texts read from it carry over. The toast wait between them keeps the record screen from
 * loading before the command has been accepted.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sylator.xhouse.iot.gsm.GsmDeviceDetailActivity;
import com.sylator.xhouse.iot.gsm.GsmDeviceOptRecordActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A 4G controller switched from its screen has the command in its log. */
@RunWith(RobolectricTestRunner.class)
public class GsmDeviceLogTest {
    @Test
    public void switchedControllerIsInItsLog() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "gsm-log@example.com");
        // The controller is given a single Switch_1 key, and the test taps the control button
        // once, so exactly one operation record is expected further down.
        JSONObject gsm = TestCloud.addDevice("gsm/addGsmDevice", new JSONObject().put("deviceNo", "GSMLOG1")
                .put("deviceType", "GSM_CONTROL").put("properties", new JSONArray()
                        .put(new JSONObject().put("key", "Switch_1").put("mode", "2").put("value", "0"))), login);
        ActivityController<GsmDeviceDetailActivity> detail = Robolectric.buildActivity(GsmDeviceDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), GsmDeviceDetailActivity.class).putExtra("deviceId", gsm.getLong("id"))
                .putExtra("deviceType", "GSM_CONTROL").putExtra("deviceAlias", "Gate")).setup();
        detail.get().findViewById(R.id.imgbtn_control).performClick();
        // Both texts are read from the detail screen's resources while it is still alive: the
        // first is the toast that marks the command as sent, the second is the action text the log
        // entry must carry.
        String sent = detail.get().getString(R.string.rf_remote_txt_control_msg_s);
        String action = detail.get().getString(R.string.wifi_control_detail_txt_triggering);
        TestCloud.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        // The detail screen goes through pause, stop and destroy in that order, the same lifecycle
        // path a real screen takes when it is left.
        detail.pause().stop().destroy();
        // The log screen, as the controller's settings open it.
        ActivityController<GsmDeviceOptRecordActivity> log = Robolectric.buildActivity(GsmDeviceOptRecordActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), GsmDeviceOptRecordActivity.class).putExtra("deviceId", gsm.getLong("id"))
                .putExtra("deviceType", "GSM_CONTROL")).setup();
        // The list getter returns null until the record screen has its reply, so the size and
        // action checks below run only after this wait.
        TestCloud.waitFor(() -> GsmDeviceOptRecordActivity.getRfDeviceOperateVoList(log.get()) != null);
        assertEquals(1, GsmDeviceOptRecordActivity.getRfDeviceOperateVoList(log.get()).size());
        assertEquals(action, GsmDeviceOptRecordActivity.getRfDeviceOperateVoList(log.get()).get(0).getAction());
        log.pause().stop().destroy();
    }
}
