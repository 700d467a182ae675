package com.sylator.xhouse.iot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.ui.activity.Ble092CardListActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092DetailActivity;
import com.sylator.xhouse.iot.ui.activity.BleCamerCardLogActivity;
import com.sylator.xhouse.iot.ui.activity.BleKeyNumActivity;
import com.sylator.xhouse.iot.ui.activity.CopyCardListActivity;
import com.sylator.xhouse.iot.ui.activity.EGCDeviceOptRecordActivity;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import app.constants.AppConstants;
import util.PrefsUtils;

/**
 * What the app reads from a lock over BLE reaches the cloud: the cards of a lock's card list, once the list is
 * written to the lock, are kept as synced with those the lock held (also from its detail screen's sync, with the dates
 * the lock holds), and a card ticked on a lock's copy screen and written to the lock is kept on it; a Wi-Fi and
 * Bluetooth lock's log read on its log screen is kept and listed there.
 * A lock camera's plate records are listed for their day. A key count chosen for a Bluetooth lock is written to it.
 */
@RunWith(RobolectricTestRunner.class)
public class LockReadTest {
    private volatile boolean linked;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;
    private BluetoothDevice device;
    private String[] login;

    @Subscribe
    public void onEvent(BleMessage message) {
        linked |= message.type == 5;
    }

    @Before
    public void leaveEarlierTestsScreens() throws Exception {
        TestCloud.leaveEarlierScreens();
    }

    /** The lock in reach and linked, as its detail screen leaves it. */
    private void link(String mac) throws Exception {
        inReach();
        BleDevice lock = new BleDevice();
        lock.setAddress(mac);
        BleManager.getInstance().connectDevice(lock);
        answer(mac);
    }

    /** Bluetooth on and allowed, the app's BLE service running and no earlier link open. */
    private void inReach() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppConstants.permissionsBle);
        shadowOf(app).grantPermissions(AppConstants.permissionsLocation);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.buildService(BLEService.class).create().startCommand(0, 0);
        BleManager manager = BleManager.getInstance();
        manager.initBle();
        manager.close();
    }

    /** The lock answers the phone's latest connect to it and is linked. */
    private void answer(String mac) throws Exception {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        gatt = shadowOf(device).getBluetoothGatts().get(shadowOf(device).getBluetoothGatts().size() - 1);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), 0);
        notify = new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        linked = false;
        EventBus.getDefault().register(this);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        TestCloud.waitFor(() -> linked);
        EventBus.getDefault().unregister(this);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private void unlink() {
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static byte[] bytes(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    /** The lock sends the bytes to the phone. */
    private void lockSays(String hex) {
        notify.setValue(bytes(hex));
        BleManager.getInstance().bleGattCallback.onCharacteristicChanged(gatt, notify);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private JSONArray cards(long lockId) throws Exception {
        return TestCloud.post("bluetooth/cardList", new JSONObject().put("deviceId", lockId + "").put("queryAll", true),
                login[0], login[1]).getJSONObject("result").getJSONArray("list");
    }

    @Test
    public void cardListWrittenToTheLockIsKeptSynced() throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "lockread-cards@example.com");
        long lockId = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", "LOCKREAD1")
                .put("deviceType", "BLUETOOTH_092BLE1").put("propertyList", new JSONArray()
                        .put(new JSONObject().put("key", "Mac").put("value", "00:11:22:33:44:66"))
                        .put(new JSONObject().put("key", "1").put("value", "06 a1 b2 c3 d4 01"))), login).getLong("id");
        // A card added on the cloud, not yet on the lock.
        TestCloud.post("bluetooth/addBluetoothCtlCard", new JSONObject().put("deviceId", lockId + "").put("cardNo", "11223344")
                .put("cardType", "2").put("nickName", "Ben").put("validStartTime", "2023-01-01").put("validEndTime", "2099-01-01"),
                login[0], login[1]);
        JSONObject lock = TestCloud.post("bluetooth/getBluetoothControlInfo", new JSONObject().put("deviceId", lockId), login[0], login[1])
                .getJSONObject("result");
        link("00:11:22:33:44:66");
        // The card list, opened, reads the lock's cards page by page, then writes the merged list to the lock.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ble092CardListActivity.class).putExtra("deviceId", lockId + "")
                .putExtra("bluetooth", lock.toString()).putExtra("deviceType", "BLUETOOTH_092BLE1").putExtra("deviceNo", "LOCKREAD1");
        ActivityController<Ble092CardListActivity> list = Robolectric.buildActivity(Ble092CardListActivity.class, intent).setup();
        TestCloud.waitFor(() -> "17a1b2c3d40001".equalsIgnoreCase(hex(shadowOf(gatt).getLatestWrittenBytes())));
        // The lock holds one card of its own (type 2, 55667788, from 2023-1-1 to 2099-12-31).
        lockSays("17a1b2c3d40001" + "02" + "0000" + "55667788" + "170101" + "630c1f");
        lockSays("17a1b2c3d40000");
        assertArrayEquals(bytes("18a1b2c3d40001"), shadowOf(gatt).getLatestWrittenBytes());
        lockSays("18a1b2c3d40000");
        // The lock took page 1 and asks for page 2, past the list's end.
        lockSays("12a1b2c3d40002");
        // The list goes to the cloud; the screen says so and shows the cloud's list again.
        RecyclerView shown = list.get().findViewById(R.id.recycle_user_list);
        String synced = list.get().getString(R.string.nblock_sycn_txt_synced);
        TestCloud.waitFor(() -> synced.equals(ShadowToast.getTextOfLatestToast()) && shown.getAdapter() != null
                && shown.getAdapter().getItemCount() == 2);
        assertTrue(allSynced(lockId, 2));
        JSONArray kept = cards(lockId);
        assertEquals("11223344", kept.getJSONObject(0).getString("cardNo"));
        assertEquals("Ben", kept.getJSONObject(0).getString("nickName"));
        assertEquals("55667788", kept.getJSONObject(1).getString("cardNo"));
        assertEquals(1, kept.getJSONObject(1).getInt("syncStatus"));
        assertEquals("2099-12-31", kept.getJSONObject(1).getString("validEndTime"));
        list.pause().stop().destroy();
        unlink();
    }

    @Test
    public void cardsSyncedFromTheDetailScreenKeepTheirDates() throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "lockread-detail@example.com");
        long lockId = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", "LOCKREAD4")
                .put("deviceType", "BLUETOOTH_092BLE1").put("propertyList", new JSONArray()
                        .put(new JSONObject().put("key", "Mac").put("value", "00:11:22:33:44:99"))
                        .put(new JSONObject().put("key", "1").put("value", "06 a1 b2 c3 d4 01"))), login).getLong("id");
        inReach();
        // The lock's detail screen, as the home list opens it, loads the lock from the cloud and connects to it.
        PrefsUtils.putPreference(RuntimeEnvironment.getApplication(), 1, "permission_location");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ble092DetailActivity.class).putExtra("deviceType", "BLUETOOTH_092BLE1")
                .putExtra("address", "00:11:22:33:44:99").putExtra("name", "LOCKREAD4").putExtra("bluetoothDeviceId", lockId);
        ActivityController<Ble092DetailActivity> detail = Robolectric.buildActivity(Ble092DetailActivity.class, intent).setup();
        BluetoothDevice lock = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:99");
        TestCloud.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !shadowOf(lock).getBluetoothGatts().isEmpty();
        });
        answer("00:11:22:33:44:99");
        // Linked, the screen sets the lock's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(hex(shadowOf(gatt).getLatestWrittenBytes()).startsWith("10a1b2c3d4"));
        lockSays("10a1b2c3d4");
        // Sync -> OK reads the lock's cards page by page.
        detail.get().findViewById(R.id.imgbtn_sycn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(() -> "17a1b2c3d40001".equals(hex(shadowOf(gatt).getLatestWrittenBytes())));
        // The lock holds one card (type 2, 55667788), valid from 2026-1-5 to 2030-12-31.
        lockSays("17a1b2c3d40001" + "02" + "0000" + "55667788" + "1a0105" + "1e0c1f");
        lockSays("17a1b2c3d40000");
        // The clock is set again, the list is written to the lock, and the lock asks for page 2, past the list's end.
        lockSays("10a1b2c3d4");
        lockSays("12a1b2c3d40002");
        TestCloud.waitFor(() -> allSynced(lockId, 1));
        JSONObject kept = cards(lockId).getJSONObject(0);
        assertEquals("55667788", kept.getString("cardNo"));
        assertEquals("2026-01-05", kept.getString("validStartTime"));
        assertEquals("2030-12-31", kept.getString("validEndTime"));
        detail.pause().stop().destroy();
        unlink();
    }

    @Test
    public void cardTickedOnTheCopyScreenIsCopiedToTheLock() throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "lockread-copy@example.com");
        JSONObject[] locks = new JSONObject[2];
        for (int i = 0; i < 2; i++) {
            locks[i] = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "LOCKCOPY" + i).put("deviceType", "WIFI_S6_PRO")
                    .put("maxCardCount", 100).put("properties", new JSONArray().put(new JSONObject().put("key", "bleCode").put("value", "a1b2c3d4"))
                            .put(new JSONObject().put("key", "Mac").put("value", "00:11:22:33:44:8" + i))), login);
        }
        // The source's cards: one added in the app and not yet synced, so with no sort yet, and one synced; the target holds one.
        Object[][] cards = {{locks[0], "55667788", null}, {locks[0], "11223344", 1}, {locks[1], "99AABBCC", 1}};
        for (Object[] card : cards) {
            TestCloud.post("bluetooth/addBluetoothCtlCard", new JSONObject().put("deviceId", ((JSONObject) card[0]).getLong("id") + "")
                    .put("cardNo", card[1]).put("cardType", "2").put("sort", card[2]).put("syncStatus", card[2] == null ? 0 : 1)
                    .put("validStartTime", "2023-01-01").put("validEndTime", "2099-01-01"), login[0], login[1]);
        }
        long targetId = locks[1].getLong("id");
        link("00:11:22:33:44:81");
        // As the target's settings open the copy screen once the source is picked on the device list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CopyCardListActivity.class).putExtra("deviceId", targetId + "")
                .putExtra("deviceType", "WIFI_S6_PRO").putExtra("deviceNo", "LOCKCOPY1").putExtra("hasBleControl", true).putExtra("isCopyMode", true)
                .putExtra("bluetooth", new JSONObject().put("id", targetId).put("deviceName", locks[1].getString("deviceAlias"))
                        .put("properties", locks[1].getJSONArray("properties")).put("primaryUser", 1).toString())
                .putExtra("sourceDeviceId", locks[0].getLong("id") + "").putExtra("sourceDeviceNo", "LOCKCOPY0").putExtra("sourceDeviceAlias", "Gate");
        ActivityController<CopyCardListActivity> copy = Robolectric.buildActivity(CopyCardListActivity.class, intent).setup();
        RecyclerView shown = copy.get().findViewById(R.id.recycle_user_list);
        TestCloud.waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 2);
        shown.measure(1000, 1000);
        shown.layout(0, 0, 1000, 1000);
        shown.getChildAt(0).findViewById(R.id.rl_cb).performClick();
        // The paid plan that the copy screen checks for, which nothing in the app unlocks, taken as bought.
        Field plan = CopyCardListActivity.class.getDeclaredField("canCopyRemoteControl");
        plan.setAccessible(true);
        plan.setBoolean(copy.get(), true);
        copy.get().findViewById(R.id.btn_sycn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The lock took page 1 and asks for page 2, past the list's end; the list goes to the cloud.
        lockSays("12a1b2c3d40002");
        TestCloud.waitFor(() -> allSynced(targetId, 2));
        assertEquals("55667788", cards(targetId).getJSONObject(1).getString("cardNo"));
        copy.pause().stop().destroy();
        unlink();
    }

    @Test
    public void logReadFromTheLockIsKeptAndListed() throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "lockread-log@example.com");
        long lockId = TestCloud.addDevice("wifi/addBleWiFiDevice", new JSONObject().put("deviceNo", "LOCKREAD2")
                .put("deviceType", "WIFIANDBLE_EGC"), login).getLong("id");
        link("00:11:22:33:44:77");
        // The lock's log screen, as its detail screen opens it while linked; its sync button asks the lock for page 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EGCDeviceOptRecordActivity.class).putExtra("deviceType", "WIFIANDBLE_EGC")
                .putExtra("deviceId", lockId).putExtra("primaryUser", 1).putExtra("bleId", "a1 b2 c3 d4").putExtra("deviceNo", "LOCKREAD2")
                .putExtra("address", "00:11:22:33:44:77").putExtra("hasBleControl", true);
        ActivityController<EGCDeviceOptRecordActivity> log = Robolectric.buildActivity(EGCDeviceOptRecordActivity.class, intent).setup();
        log.get().findViewById(R.id.title_btn_right).performClick();
        assertArrayEquals(bytes("15a1b2c3d40001"), shadowOf(gatt).getLatestWrittenBytes());
        // The lock's log: card 55667788 opened the door at 10:20 on 5 March 2024, card 11223344 at 11:25.
        lockSays("15a1b2c3d40001" + "2403051020" + "01" + "0000" + "55667788" + "2403051125" + "01" + "0000" + "11223344");
        RecyclerView days = ((SwipeRecyclerView) log.get().findViewById(R.id.swiperefreshlayout)).getRecyclerView();
        String synced = log.get().getString(R.string.nblock_sycn_txt_synced);
        TestCloud.waitFor(() -> synced.equals(ShadowToast.getTextOfLatestToast()) && days.getAdapter().getItemCount() == 1);
        JSONArray kept = TestCloud.post("device/queryOperates", new JSONObject().put("deviceId", lockId).put("pageNo", 1), login[0], login[1])
                .getJSONArray("result");
        assertEquals(2, kept.length());
        assertEquals(LocalDateTime.of(2024, 3, 5, 10, 20).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                kept.getJSONObject(1).getLong("createTime"));
        assertEquals(log.get().getString(R.string.egc_ble_opt1), kept.getJSONObject(1).getString("action"));
        assertEquals("55667788", kept.getJSONObject(1).getString("createUser"));
        log.pause().stop().destroy();
        unlink();
    }

    @Test
    public void plateRecordsAreListedForTheirDay() throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "lockread-plates@example.com");
        long lockId = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", "LOCKREAD3")
                .put("deviceType", "BLUETOOTH_CAMERA").put("propertyList", new JSONArray()), login).getLong("id");
        // The plates the lock's camera gave for today, and one of another day, as the log screen's sync posts them.
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        for (String[] plate : new String[][] {{today, "ab123"}, {"20200101", "zz999"}}) {
            TestCloud.post("bluetooth/syncPlateRecognitionLog", new JSONObject().put("deviceId", lockId).put("date", plate[0]).put("totalList", 1)
                    .put("dataList", new JSONArray().put(new JSONObject().put("platenum", plate[1]).put("regTime", "08:00:00").put("inout", "in")
                            .put("plateColor", "blue").put("confidence", 90).put("id", "1"))), login[0], login[1]);
        }
        // The lock's settings open its open-door log, which shows today's.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleCamerCardLogActivity.class).putExtra("deviceName", "LOCKREAD3")
                .putExtra("deviceId", lockId);
        ActivityController<BleCamerCardLogActivity> log = Robolectric.buildActivity(BleCamerCardLogActivity.class, intent).setup();
        RecyclerView list = log.get().findViewById(R.id.recycle_user_list);
        TestCloud.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        assertEquals("AB123", ((TextView) list.getChildAt(0).findViewById(R.id.tv_rf_card_name)).getText().toString());
        log.pause().stop().destroy();
    }

    @Test
    public void twoKeysChosenForAnEgb18AreWrittenToIt() throws Exception {
        link("00:11:22:33:44:58");
        JSONObject device = new JSONObject().put("aliDeviceVo", new JSONObject().put("properties", new JSONArray()
                .put(new JSONObject().put("key", "keyNum").put("value", "1"))));
        // As the lock's settings open its key count, which offers one key or two.
        ActivityController<BleKeyNumActivity> keys = Robolectric.buildActivity(BleKeyNumActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BleKeyNumActivity.class).putExtra("deviceJson", device.toString()).putExtra("deviceType", "BLUETOOTH_EGB18").putExtra("bleId", "0a")).setup();
        keys.get().findViewById(R.id.ll_two).performClick();
        keys.get().findViewById(R.id.title_btn_right).performClick();
        assertEquals("290a00", hex(shadowOf(gatt).getLatestWrittenBytes()));
        keys.pause().stop().destroy();
        unlink();
    }

    /** Whether the cloud keeps that many cards for the lock, all synced. */
    private boolean allSynced(long lockId, int count) {
        try {
            JSONArray kept = cards(lockId);
            for (int i = 0; i < kept.length(); i++) {
                if (kept.getJSONObject(i).optInt("syncStatus") != 1) {
                    return false;
                }
            }
            return kept.length() == count;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String hex(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; data != null && i < data.length; i++) {
            text.append(String.format("%02x", data[i]));
        }
        return text.toString();
    }

    @Test
    public void logRecordOfAction05KeepsItsDigits() throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "lockread-log05@example.com");
        long lockId = TestCloud.addDevice("wifi/addBleWiFiDevice", new JSONObject().put("deviceNo", "LOCKREAD5")
                .put("deviceType", "WIFIANDBLE_EGC"), login).getLong("id");
        link("00:11:22:33:44:55");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EGCDeviceOptRecordActivity.class).putExtra("deviceType", "WIFIANDBLE_EGC")
                .putExtra("deviceId", lockId).putExtra("primaryUser", 1).putExtra("bleId", "a1 b2 c3 d4").putExtra("deviceNo", "LOCKREAD5")
                .putExtra("address", "00:11:22:33:44:55").putExtra("hasBleControl", true);
        ActivityController<EGCDeviceOptRecordActivity> log = Robolectric.buildActivity(EGCDeviceOptRecordActivity.class, intent).setup();
        log.get().findViewById(R.id.title_btn_right).performClick();
        // One record of action 05 at 09:15 on 6 March 2024, its number one digit a byte: 1234.
        lockSays("15a1b2c3d40001" + "2403060915" + "05" + "0000" + "01020304");
        String synced = log.get().getString(R.string.nblock_sycn_txt_synced);
        TestCloud.waitFor(() -> synced.equals(ShadowToast.getTextOfLatestToast()));
        JSONObject kept = TestCloud.post("device/queryOperates", new JSONObject().put("deviceId", lockId).put("pageNo", 1), login[0], login[1])
                .getJSONArray("result").getJSONObject(0);
        assertEquals(log.get().getString(R.string.egc_ble_opt5), kept.getString("action"));
        assertEquals("1234", kept.getString("createUser"));
        log.pause().stop().destroy();
        unlink();
    }
}
