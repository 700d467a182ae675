package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.ui.activity.AddWifiDeviceFiveActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

/**
 * Adding a Wi-Fi device that is set up over Bluetooth: the screen keeps asking the cloud to add it,
 * and the cloud takes the add only once the device has joined the Wi-Fi and reported itself.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiJoinTest {
    @Test
    public void addWaitsUntilTheDeviceHasReportedItself() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "wifi-join@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddWifiDeviceFiveActivity.class).putExtra("deviceType", "WIFI_SS")
                .putExtra("deviceNo", "JOIN01").putExtra("ssid", "HomeNet").putExtra("intentType", "bleAdd").putExtra("bleCode", "4321");
        ActivityController<AddWifiDeviceFiveActivity> adding = Robolectric.buildActivity(AddWifiDeviceFiveActivity.class, intent).setup();
        AddWifiDeviceFiveActivity add = adding.get();
        ((EditText) add.findViewById(R.id.edt_wifi_password)).setText("wifi-secret");
        add.findViewById(R.id.btn_add).performClick();
        // The device answers over Bluetooth that it is joining the Wi-Fi (code 2, hex-encoded).
        BleMessage joining = new BleMessage(6, 0);
        StringBuilder hex = new StringBuilder();
        for (byte b : "{\"code\":\"2\"}".getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02x", b));
        }
        joining.message = hex.toString();
        EventBus.getDefault().post(joining);
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, TestCloud.devicesOf(login).length());
        assertFalse(add.isFinishing());

        TestCloud.report(new JSONObject().put("deviceNo", "JOIN01").put("deviceType", "WIFI_SS").put("status", 1));
        TestCloud.waitFor(add::isFinishing);
        assertEquals("JOIN01", TestCloud.devicesOf(login).getJSONObject(0).getString("deviceNo"));
        adding.pause().stop().destroy();
    }
}
