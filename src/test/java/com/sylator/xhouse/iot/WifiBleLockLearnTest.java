package com.sylator.xhouse.iot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.ui.activity.WifiDevicesSetActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.UUID;

import app.constants.AppConstants;

/** A Wi-Fi and Bluetooth lock's settings: the learn dialog (after the learn reminder) closes on Cancel, and on OK sends the learn command to the lock and closes. */
@RunWith(RobolectricTestRunner.class)
public class WifiBleLockLearnTest {
    private volatile boolean linked;

    @Subscribe
    public void onEvent(BleMessage message) {
        linked |= message.type == 5;
    }

    @Before
    public void leaveEarlierTestsScreens() throws Exception {
        TestCloud.leaveEarlierScreens();
    }

    /** The lock in reach and linked, as its detail screen leaves it for the settings; returns its link. */
    private BluetoothGatt link(String mac) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppConstants.permissionsBle);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.buildService(BLEService.class).create().startCommand(0, 0);
        BleManager manager = BleManager.getInstance();
        manager.initBle();
        manager.close();
        BleDevice lock = new BleDevice();
        lock.setAddress(mac);
        manager.connectDevice(lock);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), 0);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        linked = false;
        EventBus.getDefault().register(this);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        TestCloud.waitFor(() -> linked);
        EventBus.getDefault().unregister(this);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return gatt;
    }

    /** Learn, then OK on its reminder: the learn dialog that follows. */
    private static Dialog learnDialog(WifiDevicesSetActivity settings) {
        settings.findViewById(R.id.btn_learn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void learnDialogClosesOnCancelAndOnOkSendsTheLearnCommand() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(app, "wifilock-learn@example.com");
        long id = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "WLLEARN1")
                .put("deviceType", "WIFIANDBLE_EGA").put("mac", "00:11:22:33:44:79"), login).getLong("id");
        BluetoothGatt gatt = link("00:11:22:33:44:79");
        JSONObject info = TestCloud.post("wifi/getWifiDeviceInfo", new JSONObject().put("deviceId", id), login[0], login[1])
                .getJSONObject("result");
        ActivityController<WifiDevicesSetActivity> opened = Robolectric.buildActivity(WifiDevicesSetActivity.class,
                new Intent(app, WifiDevicesSetActivity.class).putExtra("deviceJson", info.toString()).putExtra("deviceType", "WIFIANDBLE_EGA")
                        .putExtra("deviceNo", "WLLEARN1").putExtra("hasBleControl", true).putExtra("isBleWifi", true)
                        .putExtra("bleId", " 1A 2B 3C 4D ")).setup();
        Dialog learn = learnDialog(opened.get());
        learn.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(learn.isShowing());
        learn = learnDialog(opened.get());
        learn.findViewById(R.id.dialog_ok).performClick();
        assertArrayEquals(new byte[] {0x45, 0x1A, 0x2B, 0x3C, 0x4D, 0x01}, shadowOf(gatt).getLatestWrittenBytes());
        assertFalse(learn.isShowing());
        opened.pause().stop().destroy();
        shadowOf(gatt.getDevice()).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
