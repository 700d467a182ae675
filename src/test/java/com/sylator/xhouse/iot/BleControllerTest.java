/*
 * Tests a Bluetooth controller's detail screen, with Robolectric's Bluetooth shadows standing in
 * for the device. The test grants the Bluetooth permissions, enables the adapter and Bluetooth LE,
 * and stores a controller with three keys in the cloud. It then starts BLEService by hand and
 * opens the screen with the device's details and key list in the intent. Main-looper time is
 * advanced in steps that match the screen's timers. The shadow GATT is given a service with a
 * notify and a write characteristic and reported connected, after which a button press must write
 * the bytes of its key.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ui.activity.Ble4DetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.UUID;

import app.constants.AppConstants;

/** A Bluetooth controller opened from the home list connects and sends the command of the button pressed. */
@RunWith(RobolectricTestRunner.class)
public class BleControllerTest {
    @Test
    public void buttonSendsItsCommand() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(app, "ble-control@example.com");
        shadowOf(app).grantPermissions(AppConstants.permissionsBle);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The location reminder was answered before.
        app.getSharedPreferences("camera_info_share_date", Context.MODE_PRIVATE).edit().putInt("permission_location", 1).commit();
        // Each key's value is hex byte pairs separated by spaces. The second key, Stop, is pressed
        // below, and its value A0 11 22 33 44 55 02 is exactly the seven bytes checked at the end.
        JSONArray keys = new JSONArray().put(new JSONObject().put("key", "1").put("name", "Open").put("value", "A0 11 22 33 44 55 01"))
                .put(new JSONObject().put("key", "2").put("name", "Stop").put("value", "A0 11 22 33 44 55 02"))
                .put(new JSONObject().put("key", "3").put("name", "Close").put("value", "A0 11 22 33 44 55 03"));
        // The mac given here is the address the screen is opened with and the address the shadow
        // device is fetched by below, so the two must match.
        JSONObject controller = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", "0102030405")
                .put("deviceType", "BLUETOOTH_CONTROL").put("mac", "00:11:22:33:44:66").put("name", "XHOUSE_RC0001").put("propertyList", keys), login);
        // The alias, name and mac extras are read from the cloud's answer, not from the values
        // that were sent.
        Intent intent = new Intent(app, Ble4DetailActivity.class).putExtra("deviceType", "BLUETOOTH_CONTROL")
                .putExtra("deviceAlias", controller.getString("deviceAlias")).putExtra("address", controller.getString("mac"))
                .putExtra("name", controller.getString("deviceName")).putExtra("alias", controller.getString("deviceAlias"))
                .putExtra("keyJson", keys.toString()).putExtra("status", 0).putExtra("bluetoothDeviceId", controller.getLong("id"));
        // The service the screen starts (Robolectric runs no service by itself).
        Robolectric.buildService(BLEService.class).create().startCommand(0, 0);
        ActivityController<Ble4DetailActivity> opened = Robolectric.buildActivity(Ble4DetailActivity.class, intent).setup();
        Ble4DetailActivity screen = opened.get();
        TextView first = screen.findViewById(R.id.tv_btn1);
        // The device is asked for 200 ms after the screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The first button's label comes from the first key's name, Open.
        TestCloud.waitFor(() -> "Open".equals(first.getText().toString()));

        // The connect timer's first tick starts the connection 300 ms later; the controller answers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        // Index 0 is the first GATT connection made on this device, which is the one the screen
        // opened.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), 0);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // The service is added before the connection is reported, so it is present when services
        // are discovered after connecting.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Two seconds let the work posted after connecting run before the button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        // img_btn_2 is the second button, so the latest write must be Stop's bytes.
        screen.findViewById(R.id.img_btn_2).performClick();
        assertArrayEquals(new byte[] {(byte) 0xA0, 0x11, 0x22, 0x33, 0x44, 0x55, 0x02}, shadowOf(gatt).getLatestWrittenBytes());
        // Leaving the screen drops the link; the controller is then out of reach for the tests that follow.
        opened.pause().stop().destroy();
        // The disconnect is simulated after destroy, and the looper then runs 400 ms so that
        // callbacks still pending finish inside this test.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
