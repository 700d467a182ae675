package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.ui.activity.AddWifiDeviceFiveActivity;
import com.sylator.xhouse.iot.ui.activity.AddWifiDeviceSetBLEActivity;
import com.sylator.xhouse.iot.ui.activity.WifInfoActivity;
import com.sylator.xhouse.iot.ui.activity.WifiDevicesSetActivity;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A Wi-Fi device's network info (from its settings) shows the Wi-Fi name and mac given at the add with the signal
 * and delay the device reported; a new Wi-Fi set over Bluetooth from the settings' set-Wi-Fi reminder is kept as
 * the device's Wi-Fi name.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiNetInfoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The network info screen as the device's settings open it; returned once it shows the Wi-Fi name. */
    private ActivityController<WifInfoActivity> netInfo(JSONObject device, String wifiName) throws Exception {
        ActivityController<WifInfoActivity> info = Robolectric.buildActivity(WifInfoActivity.class, new Intent(context, WifInfoActivity.class)
                .putExtra("deviceType", device.getString("deviceType")).putExtra("deviceId", "" + device.getLong("id"))).setup();
        TestCloud.waitFor(() -> wifiName.contentEquals(WifInfoActivity.getTvSetKey1(info.get()).getText()));
        return info;
    }

    @Test
    public void netInfoShowsTheAddsNameAndMacWithWhatTheDeviceReported() throws Exception {
        JSONObject device = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "NETINFO1").put("deviceType", "WIFI_SS")
                .put("bssid", "a4:cf:12:00:00:01").put("wifiName", "HomeNet"), TestCloud.signIn(context, "netinfo@example.com"));
        TestCloud.report(new JSONObject().put("deviceNo", "NETINFO1").put("rssi", -60).put("delayTime", 35));
        ActivityController<WifInfoActivity> info = netInfo(device, "HomeNet");
        assertEquals("a4:cf:12:00:00:01", WifInfoActivity.getTvSetKey4(info.get()).getText().toString());
        assertEquals("-60 db(" + context.getString(R.string.device_wifi_set_wifirssid3) + ")", WifInfoActivity.getTvSetKey2(info.get()).getText().toString());
        assertEquals("35ms", WifInfoActivity.getTvSetKey3(info.get()).getText().toString());
        info.pause().stop().destroy();
    }

    @Test
    public void newWifiIsKeptAsTheDevicesWifiName() throws Exception {
        String[] login = TestCloud.signIn(context, "netinfo-change@example.com");
        JSONObject device = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "NETINFO2").put("deviceType", "WIFI_SM05_02")
                .put("bssid", "a4:cf:12:00:00:02").put("wifiName", "HomeNet"), login);
        // The device's settings, as its detail screen opens them: the set-Wi-Fi row's reminder is dismissed by
        // Cancel, and by OK opens the Wi-Fi change screen with the device as the settings read it.
        JSONObject wifiDevice = TestCloud.post("wifi/getWifiDeviceInfo", new JSONObject().put("userId", Long.parseLong(login[1]))
                .put("deviceId", device.getLong("id")), login[0], login[1]).getJSONObject("result");
        ActivityController<WifiDevicesSetActivity> opened = Robolectric.buildActivity(WifiDevicesSetActivity.class, new Intent(context, WifiDevicesSetActivity.class)
                .putExtra("deviceType", "WIFI_SM05_02").putExtra("isSupportBle", true).putExtra("blecode", "4321")
                .putExtra("deviceNo", "NETINFO2").putExtra("deviceJson", wifiDevice.toString())).setup();
        WifiDevicesSetActivity settings = opened.get();
        settings.findViewById(R.id.layout_set_wifi).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        settings.findViewById(R.id.layout_set_wifi).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        Intent wifiChange = TestCloud.started(settings, AddWifiDeviceSetBLEActivity.class);
        opened.pause().stop().destroy();
        // NewNet picked there opens the password screen with what the change screen was given.
        ActivityController<AddWifiDeviceFiveActivity> changing = Robolectric.buildActivity(AddWifiDeviceFiveActivity.class,
                new Intent(wifiChange).setClass(context, AddWifiDeviceFiveActivity.class).putExtra("ssid", "NewNet")).setup();
        ((EditText) changing.get().findViewById(R.id.edt_wifi_password)).setText("new-secret");
        changing.get().findViewById(R.id.btn_add).performClick();
        // The device answers over Bluetooth that it took the new Wi-Fi (code 1, hex-encoded).
        BleMessage taken = new BleMessage(6, 0);
        StringBuilder hex = new StringBuilder();
        for (byte b : "{\"code\":\"1\"}".getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02x", b));
        }
        taken.message = hex.toString();
        EventBus.getDefault().post(taken);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestCloud.waitFor(changing.get()::isFinishing);
        changing.pause().stop().destroy();

        // On its new Wi-Fi the device reports its signal, which the info screen reads first.
        TestCloud.report(new JSONObject().put("deviceNo", "NETINFO2").put("rssi", -50));
        JSONArray properties = TestCloud.devicesOf(login).getJSONObject(0).getJSONArray("properties");
        assertEquals("wifiName NewNet", properties.getJSONObject(0).getString("key") + " " + properties.getJSONObject(0).getString("value"));
        netInfo(device, "NewNet").pause().stop().destroy();
    }
}
