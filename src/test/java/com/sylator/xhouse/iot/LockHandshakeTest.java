/*
 * Drives the shared BleManager against a Robolectric shadow GATT that offers one service with a
 * notify and a write characteristic, and feeds lock notifications straight into the manager's GATT
 * callback. Each test starts BLEService, resets the manager, connects to its own address and waits
 * until a BleMessage of type 5 says the link is ready. The test object subscribes to EventBus and
 * collects every message in posted. The first test checks that a 0B challenge gets a signed write
 * while the other frames go to the screens. The second checks that a failed first MTU result still
 * ends in a ready link.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import util.HmacSigner;

/** A lock's "0B" challenge is answered over BLE with 0B and the signature of the rest; other data goes to the screens. */
@RunWith(RobolectricTestRunner.class)
public class LockHandshakeTest {
    /**
     * Copy-on-write, so the stream inside waitFor can walk the list while messages are added from
     * the thread that posts them.
     */
    public final List<BleMessage> posted = new CopyOnWriteArrayList<>();

    /**
     * EventBus's default POSTING mode runs this on whatever thread posted, which is why posted
     * must tolerate reads from another thread.
     */
    @Subscribe
    public void onEvent(BleMessage message) {
        posted.add(message);
    }

    @Test
    public void challengeIsSignedAndOtherDataPassesOn() throws Exception {
        TestCloud.leaveEarlierScreens();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Robolectric.buildService(BLEService.class).create().startCommand(0, 0);
        BleManager manager = BleManager.getInstance();
        manager.initBle();
        // As on a fresh start: no GATT left in the shared manager by a lock opened before.
        manager.close();
        BleDevice lock = new BleDevice();
        lock.setAddress("00:11:22:33:44:55");
        manager.connectDevice(lock);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // connectDevice opened a GATT for this address through the shadow; everything the manager
        // writes is read back from this object.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), 0);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // The service with its fff1 notify and fff2 write characteristics is what discovery
        // returns once the connection change below sets it off.
        shadowOf(gatt).addDiscoverableService(service);
        // Registered before connecting so the type 5 message posted during setup cannot be missed.
        EventBus.getDefault().register(this);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Services are discovered on a thread of their own; the screens hear (type 5) once notifications are on.
        TestCloud.waitFor(() -> posted.stream().anyMatch(message -> message.type == 5));
        // Draining the main looper before the clear lets setup messages arrive first, so the
        // indices asserted below count only messages caused by the frames that follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        posted.clear();

        notify.setValue(new byte[] {0x0B, 0x12, 0x34});
        // The value is delivered through the manager's own callback, as the stack would deliver a
        // notification; the callback reads it from notify.
        manager.bleGattCallback.onCharacteristicChanged(gatt, notify);
        notify.setValue(new byte[] {0x0B, 0x56});
        manager.bleGattCallback.onCharacteristicChanged(gatt, notify);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        byte[] reply = shadowOf(gatt).getLatestWrittenBytes();
        // Renders the written bytes as upper-case hex padded to two digits a byte, because
        // BigInteger drops the leading zero of 0x0B: {0x0B, 0xAB} gives 2987, and %04X gives 0BAB.
        // The expected text is 0B followed by the signature of 1234, which is the hex of the
        // challenge bytes after 0B.
        assertEquals("0B" + HmacSigner.hmacMd5Hex("1234"), String.format("%0" + reply.length * 2 + "X", new BigInteger(1, reply)));
        // The second challenge came while the first reply was pending, so it went to the screens unanswered.
        assertEquals(6, posted.get(0).type);
        assertEquals("0b56", posted.get(0).message);
        // The message after it is of type 16, and only its position is checked.
        assertEquals(16, posted.get(1).type);

        // More idle time passes before a frame that is not a challenge; it must reach the screens
        // as lower-case hex.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        notify.setValue(new byte[] {0x17, 0x00});
        manager.bleGattCallback.onCharacteristicChanged(gatt, notify);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(6, posted.get(2).type);
        assertEquals("1700", posted.get(2).message);
        // The latest write is still the first reply, so the 17 00 frame caused no write.
        assertArrayEquals(reply, shadowOf(gatt).getLatestWrittenBytes());
        // Unregistered before disconnecting so later messages do not land in posted.
        EventBus.getDefault().unregister(this);
        // The lock leaves, so no later screen finds the shared manager connected.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(manager.isConnected());
    }

    @Test
    public void lockThatRefusesTheFirstMtuRequestIsStillLinked() throws Exception {
        TestCloud.leaveEarlierScreens();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Robolectric.buildService(BLEService.class).create().startCommand(0, 0);
        BleManager manager = BleManager.getInstance();
        manager.initBle();
        manager.close();
        BleDevice lock = new BleDevice();
        lock.setAddress("00:11:22:33:44:57");
        manager.connectDevice(lock);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:57");
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), 0);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        // The lock refuses the phone's first MTU request and takes the next one.
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        // Forwards connection changes and service discovery unchanged and alters only MTU results;
        // other callbacks fall to BluetoothGattCallback's empty defaults.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            private boolean refused;

            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                // first is true for the first MTU result only, because refused is set right after
                // it is read.
                boolean first = !refused;
                refused = true;
                // That first result reaches the app as GATT_FAILURE with 23, the BLE default ATT
                // MTU; later results pass the real mtu and status.
                app.onMtuChanged(g, first ? 23 : mtu, first ? BluetoothGatt.GATT_FAILURE : status);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }
        });
        EventBus.getDefault().register(this);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // The screens hear (type 5) that the link is ready once services are found and notifications are on.
        TestCloud.waitFor(() -> posted.stream().anyMatch(message -> message.type == 5));
        EventBus.getDefault().unregister(this);
        // Disconnecting and idling means the next test does not find the shared manager linked.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
