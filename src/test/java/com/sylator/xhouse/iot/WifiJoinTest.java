/*
 * Tests that adding a Wi-Fi device over Bluetooth succeeds only after the device has reported
 * itself to the cloud. link() readies the shared BleManager, connects it to a simulated GATT
 * device and waits for an EventBus message of type 5. The test then drives the password screen and
 * posts the device's reply. It first checks that the add stays pending with no report, then sends
 * the report and checks that the add completes. link() registers this instance on EventBus only
 * while it waits, and the test disconnects the device at the end.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.ui.activity.AddWifiDeviceFiveActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

/**
 * Adding a Wi-Fi device that is set up over Bluetooth: the screen keeps asking the cloud to add it,
 * and the cloud takes the add only once the device has joined the Wi-Fi and reported itself.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiJoinTest {
    /**
     * Volatile because the EventBus subscriber writes it and the TestCloud.waitFor poll reads it,
     * possibly from different threads.
     */
    private volatile boolean linked;

    /**
     * Receives posts only while this instance is registered, which is only inside link().
     */
    @Subscribe
    public void onEvent(BleMessage message) {
        // The OR-assignment means a later message of another type cannot set this back to false.
        linked |= message.type == 5;
    }

    /** The device in reach and linked over Bluetooth, as the screens before the password screen leave it. */
    private BluetoothDevice link(String mac) throws Exception {
        // The connect permission and LE support are granted before the service and the manager
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Creates and starts BLEService the way the app would launch it.
        Robolectric.buildService(BLEService.class).create().startCommand(0, 0);
        BleManager manager = BleManager.getInstance();
        manager.initBle();
        // The manager is a shared singleton, so closing it clears any state an earlier test left
        // before connecting here.
        manager.close();
        BleDevice ble = new BleDevice();
        ble.setAddress(mac);
        manager.connectDevice(ble);
        // Getting the remote device by the same MAC returns the shadow that connectDevice used.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        // Takes the last GATT recorded for the device, which is the one connectDevice just opened
        // even if earlier ones exist.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(shadowOf(device).getBluetoothGatts().size() - 1);
        // One discoverable service with a notify characteristic and a writable characteristic, for
        // the manager to find once it connects.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), 0);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        // Reset before registering so a true value from an earlier link cannot end the wait early.
        linked = false;
        EventBus.getDefault().register(this);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Blocks until the subscriber has seen a type-5 message.
        TestCloud.waitFor(() -> linked);
        // Unregistered so later posts in the test do not reach this instance.
        EventBus.getDefault().unregister(this);
        // Runs main-looper tasks delayed up to one second after the link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return device;
    }

    @Test
    public void addWaitsUntilTheDeviceHasReportedItself() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "wifi-join@example.com");
        BluetoothDevice device = link("00:11:22:33:44:66");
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
        // For five seconds of wall-clock time, the main looper is idled every 50 ms. This lets the
        // screen's repeated add requests run before the checks show that the cloud has not
        // accepted the add.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, TestCloud.devicesOf(login).length());
        assertFalse(add.isFinishing());

        // Once the device reports itself with status 1, the next add request can succeed and the
        // screen finishes.
        TestCloud.report(new JSONObject().put("deviceNo", "JOIN01").put("deviceType", "WIFI_SS").put("status", 1));
        TestCloud.waitFor(add::isFinishing);
        assertEquals("JOIN01", TestCloud.devicesOf(login).getJSONObject(0).getString("deviceNo"));
        adding.pause().stop().destroy();
        // The device leaves, so no later screen finds the shared manager connected.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        // Lets the main looper handle the disconnect before the next test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
