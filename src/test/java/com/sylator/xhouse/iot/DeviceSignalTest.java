/*
 * Opens a 4G controller's detail screen for a device added through TestCloud and checks views that
 * follow what the cloud holds for it. In the first test the device's own report sets signal and
 * network. The wait on the network label "4G" also gates the check on the signal icon. The second
 * test adds the device with its Switch_1 property closed. It then waits for the closed status text
 * and checks that the top area has the off background. Both controllers are paused, stopped and
 * destroyed in order afterwards.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sylator.xhouse.iot.gsm.GsmDeviceDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A 4G controller's detail screen shows the signal and network kind that the controller reported of itself, and its switch's state. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSignalTest {
    @Test
    public void signalShowsAsTheDeviceReportedIt() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "signal@example.com");
        JSONObject gsm = TestCloud.addDevice("gsm/addGsmDevice", new JSONObject().put("deviceNo", "GSMSIG1").put("deviceType", "GSM_CONTROL"), login);
        // Firmware from 4.1.0 on tells its signal: strength 20 of 31 (the fourth bar) on a 4G network (act 7).
        TestCloud.report(new JSONObject().put("deviceNo", "GSMSIG1").put("status", 1).put("firmwareVersion", "4.2.0").put("rssi", 20).put("act", 7));
        ActivityController<GsmDeviceDetailActivity> detail = Robolectric.buildActivity(GsmDeviceDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), GsmDeviceDetailActivity.class).putExtra("deviceId", gsm.getLong("id"))
                .putExtra("deviceType", "GSM_CONTROL").putExtra("deviceAlias", "Gate")).setup();
        // contentEquals compares the label's CharSequence with "4G" without turning it into a
        // String first.
        TestCloud.waitFor(() -> "4G".contentEquals(GsmDeviceDetailActivity.getTvNetworkType(detail.get()).getText()));
        // getCreatedFromResId gives the resource the drawable was loaded from, so the fourth-bar
        // icon is checked by id.
        assertEquals(R.mipmap.ic_rssi4, shadowOf(GsmDeviceDetailActivity.getIvSignal(detail.get()).getDrawable()).getCreatedFromResId());
        detail.pause().stop().destroy();
    }

    @Test
    public void closedSwitchShowsTheOffBackground() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "closed@example.com");
        // Switch_1 is added in mode 1 with value "0", the closed state the screen must show.
        JSONObject gsm = TestCloud.addDevice("gsm/addGsmDevice", new JSONObject().put("deviceNo", "GSMOFF1")
                .put("deviceType", "GSM_CONTROL").put("properties", new JSONArray()
                        .put(new JSONObject().put("key", "Switch_1").put("mode", "1").put("value", "0"))), login);
        ActivityController<GsmDeviceDetailActivity> detail = Robolectric.buildActivity(GsmDeviceDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), GsmDeviceDetailActivity.class).putExtra("deviceId", gsm.getLong("id"))
                .putExtra("deviceType", "GSM_CONTROL").putExtra("deviceAlias", "Gate")).setup();
        String closed = detail.get().getString(R.string.wifi_control_txt_closed);
        // Waiting on the status text makes sure the device has loaded before the background is
        // checked.
        TestCloud.waitFor(() -> closed.contentEquals(GsmDeviceDetailActivity.getTvStatus(detail.get()).getText()));
        assertEquals(R.mipmap.wifi_control_detail_off, shadowOf(detail.get().findViewById(R.id.fl_top).getBackground()).getCreatedFromResId());
        detail.pause().stop().destroy();
    }
}
