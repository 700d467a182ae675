package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ui.activity.Ble092AddCardActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092CardListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

/**
 * A Bluetooth lock's cards: one added from its add-card screen is kept by the cloud and, with the lock near, written to it
 * and marked synced; its card list shows what the cloud keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class BleLockCardTest {
    private String[] login;
    private JSONObject lock;

    /** Adds a lock as the app does and takes it as its detail screen loads it from the cloud. */
    private Intent lockScreen(Class<?> screen, String email) throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        JSONObject added = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", email)
                .put("deviceType", "BLUETOOTH_CONTROL_092").put("bleCode", "0A1B2C3D").put("propertyList", new JSONArray()
                        .put(new JSONObject().put("key", "Mac").put("value", "00:11:22:33:44:55"))
                        // The open command, whose bytes 1-4 are the lock's id in its frames.
                        .put(new JSONObject().put("key", "1").put("value", "06 A1 B2 C3 D4 01"))), login);
        lock = TestCloud.post("bluetooth/getBluetoothControlInfo", new JSONObject().put("deviceId", added.getLong("id")),
                login[0], login[1]).getJSONObject("result");
        // The extras that the lock's settings screen hands to its card screens.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("deviceId", lock.getLong("id") + "")
                .putExtra("bluetooth", lock.toString()).putExtra("deviceType", "BLUETOOTH_CONTROL_092")
                .putExtra("primaryUser", lock.getInt("primaryUser"));
    }

    private JSONArray cards() throws Exception {
        return TestCloud.post("bluetooth/cardList", new JSONObject().put("deviceId", lock.getLong("id") + "").put("queryAll", true),
                login[0], login[1]).getJSONObject("result").getJSONArray("list");
    }

    private Ble092AddCardActivity addCard(String email, String number) throws Exception {
        Ble092AddCardActivity add = Robolectric.buildActivity(Ble092AddCardActivity.class,
                lockScreen(Ble092AddCardActivity.class, email)).setup().get();
        ((EditText) add.findViewById(R.id.edt_serial_number)).setText(number);
        ((TextView) add.findViewById(R.id.tv_set_device_name)).setText("Anna");
        add.findViewById(R.id.btn_rf_add).performClick();
        return add;
    }

    private int cardCount() {
        try {
            return cards().length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Plays the lock near the phone as LockHandshakeTest does: BleManager connects to it and finds its service. */
    private BluetoothGatt nearLock() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Robolectric.buildService(BLEService.class).create().startCommand(0, 0);
        BleDevice device = new BleDevice();
        device.setAddress("00:11:22:33:44:55");
        BleManager.getInstance().initBle();
        BleManager.getInstance().connectDevice(device);
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        List<BluetoothGatt> gatts = shadowOf(remote).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), 0);
        notify = new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(remote).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return gatt;
    }

    private BluetoothGattCharacteristic notify;

    /** The lock answers with the given bytes. */
    private void reply(BluetoothGatt gatt, int... bytes) {
        byte[] value = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            value[i] = (byte) bytes[i];
        }
        notify.setValue(value);
        BleManager.getInstance().bleGattCallback.onCharacteristicChanged(gatt, notify);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02X ", b));
        }
        return text.toString().trim();
    }

    @Test
    public void cardAddedWithTheLockNearIsWrittenToItAndMarkedSynced() throws Exception {
        Intent intent = lockScreen(Ble092AddCardActivity.class, "blecard-sync@example.com");
        BluetoothGatt gatt = nearLock();
        Ble092AddCardActivity add = Robolectric.buildActivity(Ble092AddCardActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.edt_serial_number)).setText("0a1b2c3d");
        add.findViewById(R.id.radio9).performClick();
        add.findViewById(R.id.btn_rf_add).performClick();
        // First the lock's clock is set: 10, its id, then the date and time.
        TestCloud.waitFor(() -> shadowOf(gatt).getLatestWrittenBytes() != null && hex(shadowOf(gatt).getLatestWrittenBytes()).startsWith("10 A1 B2 C3 D4"));
        reply(gatt, 0x10, 0xA1, 0xB2, 0xC3, 0xD4);
        // Then the card: 13, the id, type 1, 00 00, its number as four bytes, and its first and last day (2023-01-01, 2299-01-01).
        assertEquals("13 A1 B2 C3 D4 01 00 00 0A 1B 2C 3D 17 01 01 63 01 01", hex(shadowOf(gatt).getLatestWrittenBytes()));
        reply(gatt, 0x13, 0xA1, 0xB2, 0xC3, 0xD4);
        TestCloud.waitFor(() -> {
            try {
                return cards().getJSONObject(0).optInt("syncStatus") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        TestCloud.waitFor(add::isFinishing);
        // The lock goes out of reach again.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
                .simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
    }

    @Test
    public void addedCardIsKeptInUpperCase() throws Exception {
        addCard("blecard@example.com", "0a1b2c3d");
        TestCloud.waitFor(() -> cardCount() == 1);
        JSONObject card = cards().getJSONObject(0);
        assertEquals("0A1B2C3D", card.getString("cardNo"));
        assertEquals("Anna", card.getString("nickName"));
    }

    @Test
    public void cardNumberOfOtherLengthIsRefused() throws Exception {
        Ble092AddCardActivity add = addCard("blecard-short@example.com", "0A1B2C");
        assertEquals(add.getString(R.string.ble_input_card), ShadowToast.getTextOfLatestToast());
        assertEquals(0, cards().length());
    }

    @Test
    public void cardListShowsTheCloudsCards() throws Exception {
        Intent intent = lockScreen(Ble092CardListActivity.class, "blecard-list@example.com");
        TestCloud.post("bluetooth/addBluetoothCtlCard", new JSONObject().put("deviceId", lock.getLong("id") + "").put("cardNo", "11223344")
                .put("cardType", "2").put("nickName", "Ben").put("validStartTime", "2023-01-01").put("validEndTime", "2299-01-01"),
                login[0], login[1]);
        Ble092CardListActivity list = Robolectric.buildActivity(Ble092CardListActivity.class, intent).setup().get();
        RecyclerView view = list.findViewById(R.id.recycle_user_list);
        TestCloud.waitFor(() -> view.getAdapter() != null && view.getAdapter().getItemCount() == 1);
        assertTrue(((TextView) list.findViewById(R.id.tv_numble)).getText().toString().startsWith(list.getString(R.string.ble_userlist_card) + "(1/"));
    }
}
