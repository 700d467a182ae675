/*
 * Links a simulated lock the same way as the handshake tests, then opens the lock's parameter,
 * learn and assistance screens with Robolectric and checks the BLE frames they write and how they
 * react to the lock's answers. The fields gatt, notify and device are set by link and used by
 * lockSays, open, set and unlink, so link must run before any of them in a test. open checks the
 * screen's first query and feeds back the lock's settings. set drives one row's dialog and echoes
 * the written frame as the lock's confirmation, and unlink closes the screen and drops the
 * connection. Frames are built and compared as hex through bytes.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import android.widget.EditText;

import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.ui.activity.BleParametersCNSetListActivity;
import com.sylator.xhouse.iot.ui.activity.BleParametersSetActivity;
import com.sylator.xhouse.iot.ui.activity.BleParametersSetList13Activity;
import com.sylator.xhouse.iot.ui.activity.LockOrBluetoothSetActivity;
import com.sylator.xhouse.iot.ui.activity.WebViewJsActivity;
import com.sylator.xhouse.iot.ui.activity.WifiDevicesSetActivity;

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

import java.time.Duration;
import java.util.UUID;

import app.constants.AppConstants;

/**
 * The lock parameter screen writes each parameter's command on OK, and the lock's answer shows "set success"; a Wi-Fi and
 * Bluetooth lock's learn dialog closes on Cancel, and on OK sends the learn command and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LockParametersTest {
    /**
     * The screens get it with spaces around and between the pairs, yet every frame asserted below
     * carries it as the four bytes A1 B2 C3 D4 right after the command byte, as in 2FA1B2C3D4.
     */
    private static final String BLE_ID = " a1 b2 c3 d4 ";
    /**
     * Volatile because the subscriber sets it on the posting thread while waitFor polls it.
     */
    private volatile boolean linked;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;
    private BluetoothDevice device;

    @Subscribe
    public void onEvent(BleMessage message) {
        // OR-assigned so that, once a type 5 message has arrived, later messages of other types
        // cannot clear it.
        linked |= message.type == 5;
    }

    @Before
    public void leaveEarlierTestsScreens() throws Exception {
        TestCloud.leaveEarlierScreens();
    }

    /** The lock in reach and linked, as its detail screen leaves it for the settings. */
    private void link(String mac) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppConstants.permissionsBle);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.buildService(BLEService.class).create().startCommand(0, 0);
        BleManager manager = BleManager.getInstance();
        manager.initBle();
        // Closing right after init means the manager starts this link with no earlier connection
        // open.
        manager.close();
        BleDevice lock = new BleDevice();
        lock.setAddress(mac);
        manager.connectDevice(lock);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), 0);
        notify = new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        // Reset before registering so a true left from an earlier link cannot end the wait at
        // once.
        linked = false;
        EventBus.getDefault().register(this);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        TestCloud.waitFor(() -> linked);
        EventBus.getDefault().unregister(this);
        // The extra second lets main-looper work queued after the ready message finish before a
        // screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /**
     * Reads two hex digits per byte with no separators, so "2FA1" gives {0x2F, (byte) 0xA1}; an
     * odd trailing digit is dropped, and a non-hex pair throws NumberFormatException.
     */
    private static byte[] bytes(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    /** The lock sends the bytes to the phone. */
    private void lockSays(byte[] data) {
        notify.setValue(data);
        // The value goes through the manager's own callback, then 300 ms of main-looper time lets
        // the open screen handle it.
        BleManager.getInstance().bleGattCallback.onCharacteristicChanged(gatt, notify);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Opens the screen; it asks the lock for its menu (2F), and the lock answers with its settings. */
    private ActivityController<BleParametersSetActivity> open(Intent intent, String settings) {
        ActivityController<BleParametersSetActivity> opened = Robolectric.buildActivity(BleParametersSetActivity.class, intent).setup();
        // Idling runs the main-looper work the screen queued while opening, so its query has been
        // written before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertArrayEquals(bytes("2FA1B2C3D4"), shadowOf(gatt).getLatestWrittenBytes());
        // The answer repeats the query's command and id, then appends the settings, such as DC05,
        // which the high-stop test shows as a value of 5 for DC.
        lockSays(bytes("2FA1B2C3D4" + settings));
        return opened;
    }

    /** Taps the row, types the value or picks the choice, presses OK; the lock takes the frame and answers with it. */
    private void set(BleParametersSetActivity screen, int row, String typed, int choice, String frame) {
        screen.findViewById(row).performClick();
        // A null typed value means the row opens a choice dialog and choice is the id of the
        // option to click; otherwise choice is ignored.
        if (typed != null) {
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText(typed);
        } else {
            ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertArrayEquals(bytes(frame), shadowOf(gatt).getLatestWrittenBytes());
        // OK must also close the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Cleared so the toast checked next can only come from the lock's echo.
        ShadowToast.reset();
        // The lock confirms by sending back the same frame it received.
        lockSays(bytes(frame));
        assertEquals(screen.getString(R.string.nbdevice_set_psw_txt_set_success), ShadowToast.getTextOfLatestToast());
    }

    private void unlink(ActivityController<?> opened) {
        // The screen is destroyed first, then the lock disconnects, and 400 ms of idle let the
        // manager handle the drop before the next link.
        opened.pause().stop().destroy();
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void okWritesEachParameterAndTheLockConfirms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] owner = TestCloud.signIn(app, "lockparams@example.com");

        // An AW08 lock, from its settings screen: the lock type (E5) is the second choice.
        long aw08 = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", "AW08PARAMS")
                .put("deviceType", "BLUETOOTH_AW08").put("mac", "00:11:22:33:44:77").put("propertyList", new JSONArray()), owner).getLong("id");
        link("00:11:22:33:44:77");
        JSONObject lock = TestCloud.post("bluetooth/getBluetoothControlInfo", new JSONObject().put("deviceId", aw08), owner[0], owner[1])
                .getJSONObject("result");
        LockOrBluetoothSetActivity settings = Robolectric.buildActivity(LockOrBluetoothSetActivity.class,
                new Intent(app, LockOrBluetoothSetActivity.class).putExtra("bluetooth", lock.toString()).putExtra("deviceId", aw08)
                        .putExtra("deviceType", "BLUETOOTH_AW08").putExtra("bleId", BLE_ID)).setup().get();
        settings.findViewById(R.id.layout_ble_set).performClick();
        // The settings screen's click started the parameter screen, and the intent from that start
        // opens it here; E500 is the lock's current E5 setting.
        ActivityController<BleParametersSetActivity> opened = open(TestCloud.started(settings, BleParametersSetActivity.class), "E500");
        set(opened.get(), R.id.ll_aw8_lock, null, R.id.radio2, "E5A1B2C3D401");
        unlink(opened);

        // A Wi-Fi lock of the EGA family, from its Wi-Fi settings: a typed obstruction value (20) and the alarm mode (2A).
        long ega = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "EGA15PARAMS")
                .put("deviceType", "WIFIANDBLE_EGA15").put("mac", "00:11:22:33:44:78"), owner).getLong("id");
        link("00:11:22:33:44:78");
        JSONObject info = TestCloud.post("wifi/getWifiDeviceInfo", new JSONObject().put("deviceId", ega), owner[0], owner[1])
                .getJSONObject("result");
        // The settings carry two code and value pairs: 20 as 05 and 2A as 00.
        opened = open(new Intent(app, BleParametersSetActivity.class).putExtra("deviceJson", info.toString())
                .putExtra("deviceType", "WIFIANDBLE_EGA15").putExtra("hasBleControl", true).putExtra("bleId", BLE_ID),
                "20052A00");
        set(opened.get(), R.id.ll_lowspeed1_obstruction, "12", 0, "20A1B2C3D40C");
        set(opened.get(), R.id.ll_alarm_mode, null, R.id.radio2, "2AA1B2C3D401");
        unlink(opened);
    }

    /** Learn, then OK on its reminder: the learn dialog that follows. */
    private static Dialog learnDialog(WifiDevicesSetActivity settings) {
        // Learn first shows a reminder; OK on it brings up the learn dialog itself, which is then
        // the latest dialog.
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
        link("00:11:22:33:44:79");
        JSONObject info = TestCloud.post("wifi/getWifiDeviceInfo", new JSONObject().put("deviceId", id), login[0], login[1])
                .getJSONObject("result");
        ActivityController<WifiDevicesSetActivity> opened = Robolectric.buildActivity(WifiDevicesSetActivity.class,
                new Intent(app, WifiDevicesSetActivity.class).putExtra("deviceJson", info.toString()).putExtra("deviceType", "WIFIANDBLE_EGA")
                        .putExtra("deviceNo", "WLLEARN1").putExtra("hasBleControl", true).putExtra("isBleWifi", true)
                        .putExtra("bleId", BLE_ID)).setup();
        Dialog learn = learnDialog(opened.get());
        learn.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(learn.isShowing());
        // Cancel closed the first learn dialog, so a fresh one is opened to test OK.
        learn = learnDialog(opened.get());
        learn.findViewById(R.id.dialog_ok).performClick();
        // OK writes the learn command 45, then the id, then 01.
        assertArrayEquals(bytes("45A1B2C3D401"), shadowOf(gatt).getLatestWrittenBytes());
        assertFalse(learn.isShowing());
        unlink(opened);
    }

    @Test
    public void highStopDialogOpensOnTheLocksValue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(app, "wifilock-highstop@example.com");
        long id = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "WLHSTOP1")
                .put("deviceType", "WIFIANDBLE_EGA").put("mac", "00:11:22:33:44:7A"), login).getLong("id");
        link("00:11:22:33:44:7A");
        JSONObject info = TestCloud.post("wifi/getWifiDeviceInfo", new JSONObject().put("deviceId", id), login[0], login[1])
                .getJSONObject("result");
        // The lock reports its high-speed stop (DC) as 5.
        ActivityController<BleParametersSetActivity> opened = open(new Intent(app, BleParametersSetActivity.class)
                .putExtra("deviceJson", info.toString()).putExtra("deviceType", "WIFIANDBLE_EGA").putExtra("hasBleControl", true)
                .putExtra("bleId", BLE_ID), "DC05");
        opened.get().findViewById(R.id.ll_high_stop).performClick();
        // The dialog's hint shows the value the lock reported: the byte 05 after DC appears as 5.
        assertEquals("5", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).getHint().toString());
        unlink(opened);
    }

    /** Taps the title's engineer button; once the cloud takes the menu code, the remote assistance page opens over https. */
    private static void assistanceOpensOverHttps(Activity screen) throws Exception {
        screen.findViewById(R.id.title_btn_right).performClick();
        // The cloud answers asynchronously, so this waits until the screen has started something
        // before reading it.
        TestCloud.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        String url = TestCloud.started(screen, WebViewJsActivity.class).getStringExtra("web_url");
        // The url doubles as the failure message, so a wrong address shows in the report.
        assertTrue(url, url.startsWith("https://203.0.113.10/"));
        assertTrue(url, url.contains("/static/connect_code.html?"));
    }

    /** Signs in, adds a Wi-Fi lock of the type and links it; the intent opens the screen for that lock under Bluetooth control. */
    private Intent linkedLock(Class<? extends Activity> screen, String deviceNo, String type, String mac) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The account name comes from the lower-cased device number, so each caller signs in to
        // its own account.
        String[] login = TestCloud.signIn(app, deviceNo.toLowerCase() + "@example.com");
        long id = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", deviceNo)
                .put("deviceType", type).put("mac", mac), login).getLong("id");
        link(mac);
        JSONObject info = TestCloud.post("wifi/getWifiDeviceInfo", new JSONObject().put("deviceId", id), login[0], login[1])
                .getJSONObject("result");
        return new Intent(app, screen).putExtra("deviceJson", info.toString()).putExtra("deviceType", type)
                .putExtra("hasBleControl", true).putExtra("bleId", BLE_ID);
    }

    /** A settings list screen, open until the cloud has answered it, opens the remote assistance page over https. */
    private void listScreenOpensAssistanceOverHttps(Class<? extends Activity> screen, String deviceNo, String type, String mac) throws Exception {
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, linkedLock(screen, deviceNo, type, mac)).setup();
        // Gives the list screen's main-looper work a second to run before the engineer button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assistanceOpensOverHttps(opened.get());
        unlink(opened);
    }

    @Test
    public void engineerButtonOpensRemoteAssistanceOverHttps() throws Exception {
        ActivityController<BleParametersSetActivity> opened = open(linkedLock(BleParametersSetActivity.class, "WLASSIST1",
                "WIFIANDBLE_EGA", "00:11:22:33:44:7B"), "DC05");
        assistanceOpensOverHttps(opened.get());
        unlink(opened);
    }

    @Test
    public void cnSettingsEngineerButtonOpensRemoteAssistanceOverHttps() throws Exception {
        // The same engineer check runs on the CN settings list, with its own lock and address.
        listScreenOpensAssistanceOverHttps(BleParametersCNSetListActivity.class, "WLASSISTCN", "WIFIANDBLE_EGA", "00:11:22:33:44:7D");
    }

    @Test
    public void ega13SettingsOpenAndTheirEngineerButtonOpensRemoteAssistanceOverHttps() throws Exception {
        // The screen shows the lock's latest assistance record as soon as the cloud answers for it.
        listScreenOpensAssistanceOverHttps(BleParametersSetList13Activity.class, "WLASSIST13", "WIFIANDBLE_EGA13", "00:11:22:33:44:7E");
    }
}
