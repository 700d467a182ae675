/*
 * Robolectric tests that drive the add-device screens against TestCloud and check what was added,
 * either from the account's device list or from the screens' own views. Each test either signs in
 * its own account or only starts TestCloud. It then builds screens, feeds them scan results,
 * clicks, Bluetooth callbacks or bus events, and polls with waitFor because the adds finish
 * asynchronously. Screens recorded in opened are torn down after each test. Helpers give the
 * device count, a connected Wi-Fi network and a finger-like tap on a list row.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.ml.scan.HmsScan;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.SmartConnFirstActivity;
import com.sylator.xhouse.iot.camera.SmartConnSecondActivity;
import com.sylator.xhouse.iot.ui.activity.AddBleDeviceAllActivity;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddLoraDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddNbLockActivity;
import com.sylator.xhouse.iot.ui.activity.AddRFGatewayActivity;
import com.sylator.xhouse.iot.ui.activity.AddWifiDeviceFourApActivity;
import com.sylator.xhouse.iot.ui.activity.AddWifiDeviceThirdActivity;
import com.sylator.xhouse.iot.ui.activity.LoraDeviceImgSelectActivity;
import com.sylator.xhouse.iot.ui.activity.LoraHostListActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.constants.AppConstants;

/** Adding devices from the screens that start each job: gateway and NB lock codes, Wi-Fi smart config, a LoRa device with two hosts, a scanned window controller on its XH_LR005 host (told in the cloud's words) or, with two such hosts, on the one chosen for it, keeping the icon then chosen, the JW camera's second step. */
@RunWith(RobolectricTestRunner.class)
public class AddDevicesFaultsTest {
    /**
     * The application context, which the tests use to build intents and to set up system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /** The screens a test leaves open; closed after it, so none stays on the app's bus and drops a later test's lock link. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Tears down only the controllers added to opened; screens built without being added are not
     * closed here.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Any failure while fetching the list is rethrown as an AssertionError. A failed lookup
     * therefore fails the test instead of being counted as zero devices.
     */
    private static int count(String[] login) {
        try {
            return TestCloud.devicesOf(login).length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The phone is on the Wi-Fi "HomeNet", whose router has the given BSSID, as the given context's managers tell (its scan sees no other). */
    private static void onWifi(Context screen, String bssid) {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The SSID is given in quotes, the way WifiInfo reports a named network; the camera test
        // expects the plain name on the next screen.
        shadowOf(wifi).setSSID("\"HomeNet\"");
        shadowOf(wifi).setBSSID(bssid);
        shadowOf((WifiManager) screen.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // An empty scan list means no nearby network can be picked instead of the connected one.
        shadowOf((WifiManager) screen.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        // Marks Wi-Fi as connected and available, so screens that check connectivity see the phone
        // online over Wi-Fi.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
    }

    /** A tap on the list row under the view's centre, as a finger gives it. */
    private static void tap(RecyclerView list, View row) {
        // getLeft and getTop are relative to the list, so the point is in the list's own
        // coordinates. For example, a row at left 0, width 200, top 100 and height 50 is tapped at
        // (100, 125).
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart, well under the long-press time, so the list
        // treats it as a click.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gatewayCodeOfTheAddScreenIsTakenOnTheGatewayScreen() throws Exception {
        String[] login = TestCloud.signIn(context, "faults-gateway@example.com");
        // The type extra tells the gateway screen which host type it is adding.
        AddRFGatewayActivity gateway = Robolectric.buildActivity(AddRFGatewayActivity.class, new Intent(context,
                AddRFGatewayActivity.class).putExtra("type", "XH_LR005")).setup().get();
        // Hands the scanner's result straight to the screen with the request code it waits for,
        // skipping the scanner screen.
        gateway.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("scanResult", new HmsScan("giigleaddhost/rola/F5000031")));
        // The add reaches the cloud asynchronously, so this polls until the account holds the one
        // new host.
        TestCloud.waitFor(() -> count(login) == 1);
        JSONObject host = TestCloud.devicesOf(login).getJSONObject(0);
        assertEquals("F5000031", host.getString("deviceNo"));
        assertEquals("XH_LR005", host.getString("deviceType"));
    }

    @Test
    public void scannedNbLockCodeAddsTheLock() throws Exception {
        String[] login = TestCloud.signIn(context, "faults-nb@example.com");
        AddNbLockActivity add = Robolectric.buildActivity(AddNbLockActivity.class).setup().get();
        add.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("scanResult", new HmsScan("giigleaddnblock/860000000031")));
        // The lock screen closes itself once the add has gone through, so its finishing is the
        // signal to read the list.
        TestCloud.waitFor(add::isFinishing);
        JSONObject lock = TestCloud.devicesOf(login).getJSONObject(0);
        assertEquals("860000000031", lock.getString("deviceNo"));
        assertEquals("NB_LOCK", lock.getString("deviceType"));
    }

    @Test
    public void smartConfigRunsAndTheJoinedDeviceIsAdded() throws Exception {
        String[] login = TestCloud.signIn(context, "faults-esptouch@example.com");
        // The smart-config step runs in line here, so a fault in it ends the tap as it ends the app.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Only create runs here, so the Wi-Fi state can be set on the screen's own context before
        // start and resume read it.
        ActivityController<AddWifiDeviceThirdActivity> screen = Robolectric.buildActivity(AddWifiDeviceThirdActivity.class,
                new Intent(context, AddWifiDeviceThirdActivity.class).putExtra("deviceType", "WIFI_SS")).create();
        // The BSSID given here is the one the reported device carries below.
        onWifi(screen.get(), "20:aa:4b:00:00:31");
        AddWifiDeviceThirdActivity add = screen.start().postCreate(null).resume().visible().get();
        // Recorded so that closeScreens destroys it after the test.
        opened.add(screen);
        ((EditText) add.findViewById(R.id.edt_wifi_password)).setText("wifi-secret");
        // The progress ring shows from the tap on, not before.
        assertEquals(View.GONE, add.findViewById(R.id.layout_process).getVisibility());
        add.findViewById(R.id.btn_add).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.layout_process).getVisibility());
        // The device joins the router and reports itself (no device can answer the smart-config stand-in).
        TestCloud.report(new JSONObject().put("deviceNo", "SS000031").put("deviceType", "WIFI_SS")
                .put("bssid", "20:aa:4b:00:00:31").put("status", 1));
        // Waits up to 30 s of real time. Each pass advances the main looper by 1 s of simulated
        // time and sleeps 100 ms, giving background work time to run.
        for (long end = System.currentTimeMillis() + 30000; !add.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Checked after the loop, so a timeout fails here rather than at the device lookup.
        assertTrue(add.isFinishing());
        assertEquals("SS000031", TestCloud.devicesOf(login).getJSONObject(0).getString("deviceNo"));
    }

    @Test
    public void loraDeviceGoesToTheHostTheAddListGives() throws Exception {
        String[] login = TestCloud.signIn(context, "faults-lora@example.com");
        for (String no : new String[]{"LH000031", "LH000032"}) {
            // Two LoRa hosts exist before the app starts, so the add screen has more than one to
            // choose from.
            TestCloud.addDevice("lora/addLoraHost", new JSONObject().put("deviceNo", no).put("deviceType", "LORA_HOST"), login);
        }
        // The main screen loads the account's hosts into AppConstants.loraHostList, which the add
        // screens read.
        opened.add(Robolectric.buildActivity(MainActivity.class).setup());
        TestCloud.waitFor(() -> AppConstants.loraHostList.size() == 2);

        // Sensors, then the LoRa probe sensor, on the add screen.
        ActivityController<AddDeviceActivity> screen = Robolectric.buildActivity(AddDeviceActivity.class).setup();
        opened.add(screen);
        AddDeviceActivity list = screen.get();
        TestCloud.waitFor(() -> list.findViewById(R.id.add_device_left_rv) != null);
        RecyclerView left = list.findViewById(R.id.add_device_left_rv);
        // A RecyclerView binds holders only for rows in view, so row 7 is scrolled in before its
        // holder is looked up.
        left.scrollToPosition(7);
        TestCloud.waitFor(() -> left.findViewHolderForAdapterPosition(7) != null);
        tap(left, left.findViewHolderForAdapterPosition(7).itemView);
        RecyclerView right = list.findViewById(R.id.add_device_right_rv);
        TestCloud.waitFor(() -> right.findViewHolderForAdapterPosition(0) != null);
        // The first row of the right list holds a nested list of device types.
        RecyclerView sensors = right.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_right_layout_rv);
        TestCloud.waitFor(() -> sensors.findViewHolderForAdapterPosition(0) != null);
        sensors.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Builds the add screen from the intent the list screen started, so it gets the same
        // extras.
        Intent next = TestCloud.started(list, AddLoraDeviceActivity.class);
        AddLoraDeviceActivity add = Robolectric.buildActivity(AddLoraDeviceActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.edt_serial_number)).setText("LD000031");
        add.findViewById(R.id.btn_lora_add).performClick();
        // Three devices: the two hosts plus the new one.
        TestCloud.waitFor(() -> count(login) == 3);
        // Drains every intent the add screen started and checks that none opens the host chooser.
        // The component is null for an intent without a target class.
        for (Intent started = shadowOf(add).getNextStartedActivity(); started != null; started = shadowOf(add).getNextStartedActivity()) {
            assertNotEquals(LoraHostListActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
        JSONObject device = TestCloud.devicesOf(login).getJSONObject(2);
        assertEquals("LD000031", device.getString("deviceNo"));
        // The device must carry the id of the first host in loraHostList.
        assertEquals(String.valueOf(AppConstants.loraHostList.get(0).getId()), device.getString("hostId"));
    }

    @Test
    public void scannedWindowControllerGoesToTheXhHostTheHomePageKeeps() throws Exception {
        String[] login = TestCloud.signIn(context, "faults-lora-wc@example.com");
        // The returned host is kept so that its id can be compared with the device's hostId.
        JSONObject host = TestCloud.addDevice("lora/addLoraHost", new JSONObject().put("deviceNo", "F5000033").put("deviceType", "XH_LR005"), login);
        // Makes the window controller known to the cloud before its code is scanned.
        TestCloud.report(new JSONObject().put("deviceNo", "LW000033").put("deviceType", "LORA_WC"));
        opened.add(Robolectric.buildActivity(MainActivity.class).setup());
        // XH_LR005 hosts go to XHloraHostList, not loraHostList; with exactly one of them, the
        // scan adds the controller directly.
        TestCloud.waitFor(() -> AppConstants.XHloraHostList.size() == 1);

        ActivityController<AddDeviceActivity> screen = Robolectric.buildActivity(AddDeviceActivity.class).setup();
        opened.add(screen);
        // Hands the scanned code to the add screen with request code 10001, as in the gateway
        // test.
        screen.get().onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("scanResult", new HmsScan("giigleadddevice/0035/LORA_WC/LW000033")));
        TestCloud.waitFor(() -> count(login) == 2);
        JSONObject device = TestCloud.devicesOf(login).getJSONObject(1);
        assertEquals("LORA_WC", device.getString("deviceType"));
        assertEquals(host.getString("id"), device.getString("hostId"));
        // The add is told in the cloud's own words, not as the answer's JSON.
        TestCloud.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The dialog must show the plain text "success", not the whole response.
        assertEquals("success", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void windowControllerAddedThroughTheHostChooserKeepsTheIconChosenForIt() throws Exception {
        String[] login = TestCloud.signIn(context, "faults-lora-wc-hosts@example.com");
        for (String no : new String[]{"F5000035", "F5000036"}) {
            TestCloud.addDevice("lora/addLoraHost", new JSONObject().put("deviceNo", no).put("deviceType", "XH_LR005"), login);
        }
        TestCloud.report(new JSONObject().put("deviceNo", "LW000035").put("deviceType", "LORA_WC"));
        opened.add(Robolectric.buildActivity(MainActivity.class).setup());
        // With two XH_LR005 hosts, the same kind of scan opens the host chooser instead of adding
        // directly.
        TestCloud.waitFor(() -> AppConstants.XHloraHostList.size() == 2);

        ActivityController<AddDeviceActivity> screen = Robolectric.buildActivity(AddDeviceActivity.class).setup();
        opened.add(screen);
        screen.get().onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("scanResult", new HmsScan("giigleadddevice/0035/LORA_WC/LW000035")));
        ActivityController<LoraHostListActivity> chooser = Robolectric.buildActivity(LoraHostListActivity.class,
                TestCloud.started(screen.get(), LoraHostListActivity.class)).setup();
        opened.add(chooser);
        LoraHostListActivity hosts = chooser.get();
        RecyclerView rows = hosts.findViewById(R.id.recycle_hosts);
        // Waits until both hosts are listed, so the confirm below has a choice to act on.
        TestCloud.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        hosts.findViewById(R.id.title_btn_right).performClick();
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it found. Each poll takes one started intent,
        // so the loop passes over any others until it reaches the icon picker.
        TestCloud.waitFor(() -> (next[0] = shadowOf(hosts).getNextStartedActivity()) != null && next[0].getComponent() != null
                && LoraDeviceImgSelectActivity.class.getName().equals(next[0].getComponent().getClassName()));
        ActivityController<LoraDeviceImgSelectActivity> icons = Robolectric.buildActivity(LoraDeviceImgSelectActivity.class, next[0]).setup();
        opened.add(icons);
        // Chooses an icon and confirms, which is expected to finish the picker after the add.
        icons.get().findViewById(R.id.img_door3).performClick();
        icons.get().findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(() -> icons.get().isFinishing());
        JSONObject device = TestCloud.devicesOf(login).getJSONObject(2);
        assertEquals("LW000035", device.getString("deviceNo"));
        // The third device must carry the chosen icon, which shows up as "LoRa_WC_3" in its
        // properties.
        assertTrue(device.getJSONArray("properties").toString().contains("LoRa_WC_3"));
    }

    @Test
    public void cameraSmartConfigSecondStepOpens() throws Exception {
        TestCloud.signIn(context, "faults-jw@example.com");
        // Wi-Fi is set on the application context, from which the first camera screen reads the
        // network.
        onWifi(context, "20:aa:4b:00:00:32");
        SmartConnFirstActivity first = Robolectric.buildActivity(SmartConnFirstActivity.class, new Intent(context,
                SmartConnFirstActivity.class).putExtra("deviceType", "JW")).setup().get();
        ((EditText) first.findViewById(R.id.edt_wifi_password)).setText("wifi-secret");
        first.findViewById(R.id.btn_next).performClick();
        // The second step is built from the intent the first step started, so it gets the network
        // name and password.
        Intent next = TestCloud.started(first, SmartConnSecondActivity.class);
        SmartConnSecondActivity second = Robolectric.buildActivity(SmartConnSecondActivity.class, next).setup().get();
        assertTrue(second.findViewById(R.id.btn_send).isShown());
        // The SSID reaches the second step without the quotes WifiInfo reports.
        assertEquals("HomeNet", next.getStringExtra("wifiSSID"));
    }

    /** A Wi-Fi and Bluetooth lock that advertises near the add screen shows in its Bluetooth list, and a tap connects to it. */
    @Test
    public void advertisingLockIsListedAndATapConnectsToIt() throws Exception {
        TestCloud.signIn(context, "faults-ble@example.com");
        // The permissions are granted and Bluetooth LE is made available, so the screen goes on to
        // scanning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstants.permissionsBle);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        ActivityController<AddDeviceActivity> screen = Robolectric.buildActivity(AddDeviceActivity.class).setup();
        opened.add(screen);
        AddDeviceActivity add = screen.get();
        // Creates the service from the intent the add screen started and delivers its start
        // command, as the system would.
        Robolectric.buildService(BLEService.class, shadowOf(add).getNextStartedService()).create().startCommand(0, 0);
        // OK on the location reminder, the permissions being granted, starts the scan.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // Waits until a scan callback is registered with the adapter, meaning the scan has
        // started.
        TestCloud.waitFor(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());

        // The lock advertises its name and that it was set up before (manufacturer data ff 02 00).
        BluetoothDevice lock = adapter.getRemoteDevice("00:11:22:33:44:41");
        shadowOf(lock).setName("XH_EGA_WL000041");
        // Each registered callback hears the advertisement with a signal of -60.
        for (BluetoothAdapter.LeScanCallback heard : shadowOf(adapter).getLeScanCallbacks()) {
            heard.onLeScan(lock, -60, new byte[]{0x02, 0x01, 0x06, 0x03, (byte) 0xff, 0x02, 0x00});
        }
        RecyclerView list = add.findViewById(R.id.add_device_rv);
        TestCloud.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row shows "WL000041", not the full advertised name.
        assertEquals("WL000041", ((TextView) row.findViewById(R.id.item_device_tv_content)).getText().toString());
        tap(list, row);
        // Gives the tap 200 ms of simulated time to reach the connection step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Exactly one GATT connection must be opened to the lock.
        assertEquals(1, shadowOf(lock).getBluetoothGatts().size());
    }

    /** The Bluetooth screen that lists every kind opens, and a device its scan hears shows in its grid. */
    @Test
    public void bluetoothGridListsAHeardDevice() throws Exception {
        // Starts TestCloud without signing in an account; this test needs no device list.
        TestCloud.start();
        ActivityController<AddBleDeviceAllActivity> screen = Robolectric.buildActivity(AddBleDeviceAllActivity.class).setup();
        opened.add(screen);
        // Posted on the default EventBus, where the grid screen, set up above, is expected to
        // receive it.
        EventBus.getDefault().post(new BleMessage("XHOUSE_RC0040", "00:11:22:33:44:40", -60, ""));
        RecyclerView grid = screen.get().findViewById(R.id.recycle_device);
        // The grid must hold exactly the one device that was posted.
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /** On the hotspot step with the phone still on its home Wi-Fi, refresh asks again to join the device's hotspot. */
    @Test
    public void hotspotStepRefreshAsksToJoinTheHotspot() throws Exception {
        TestCloud.start();
        onWifi(context, "20:aa:4b:00:00:41");
        ActivityController<AddWifiDeviceFourApActivity> screen = Robolectric.buildActivity(AddWifiDeviceFourApActivity.class).setup();
        opened.add(screen);
        // Dismisses the dialog shown during setup, so the dialog checked below comes from the
        // refresh.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        screen.get().findViewById(R.id.btn_refresh).performClick();
        // The phone is still on its home Wi-Fi, so refresh has to show a dialog again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
