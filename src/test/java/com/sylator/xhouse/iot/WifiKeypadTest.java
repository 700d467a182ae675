/*
 * Tests the Wi-Fi lock's keypad list screen against a signed-in account and a lock added through
 * TestCloud. The first test opens the list with Bluetooth control and closes it at once, then
 * checks that the shadow application recorded a stop of BLEService. The second test opens the list
 * without Bluetooth control and feeds it a scan result as an EventBus BleMessage. It then checks
 * that exactly one GATT connection was opened to the scanned address. The hasBleControl extra
 * selects which path the screen takes.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.ui.activity.WifiBindKepadListActivity;

import app.constants.AppConstants;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** A Wi-Fi lock's keypad list, opened from the lock's settings, stops the Bluetooth service it started once it is closed; its reconnect connects to the lock its scan finds. */
@RunWith(RobolectricTestRunner.class)
public class WifiKeypadTest {
    @Test
    public void keypadListStopsItsBluetoothServiceWhenClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(app, "keypad@example.com");
        // The lock must exist in the cloud so the screen can use its id as the deviceId extra.
        JSONObject lock = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "KP000001").put("deviceType", "WIFIANDBLE_PGA"), login);
        // The extras the lock's settings screen gives its keypad list.
        Intent intent = new Intent(app, WifiBindKepadListActivity.class).putExtra("deviceType", "WIFIANDBLE_PGA")
                .putExtra("deviceId", lock.getLong("id")).putExtra("deviceNo", "KP000001").putExtra("hasBleControl", true);
        // setup() runs create, start and resume, so the service is started before the screen
        // closes.
        ActivityController<WifiBindKepadListActivity> opened = Robolectric.buildActivity(WifiBindKepadListActivity.class, intent).setup();
        opened.pause().stop().destroy();
        // Returns the intent of the next stopService the shadow application recorded, or null if
        // nothing was stopped.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(BLEService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void lockFoundByTheReconnectScanIsConnectedTo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(app, "keypad-scan@example.com");
        JSONObject lock = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "KP000002").put("deviceType", "WIFIANDBLE_PGA"), login);
        // A phone with Bluetooth LE, whose lock screen has set up Bluetooth.
        shadowOf(app).grantPermissions(AppConstants.permissionsBle);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Readies the shared BleManager as the lock screen would have, so the reconnect can scan
        // and connect.
        BleManager.getInstance().initBle();
        // Opened without Bluetooth control, the list starts a reconnect to the lock.
        Intent intent = new Intent(app, WifiBindKepadListActivity.class).putExtra("deviceType", "WIFIANDBLE_PGA")
                .putExtra("deviceId", lock.getLong("id")).putExtra("deviceNo", "KP000002").putExtra("hasBleControl", false);
        ActivityController<WifiBindKepadListActivity> opened = Robolectric.buildActivity(WifiBindKepadListActivity.class, intent).setup();
        // A scan result with rssi -60 and an empty last field, named with the lock's deviceNo,
        // KP000002, at the address checked below.
        EventBus.getDefault().post(new BleMessage("XH_PGA_KP000002", "00:11:22:33:44:52", -60, ""));
        // Runs main-looper tasks due within 400 ms, during which the screen handles the scan
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Exactly one GATT on that address shows the screen connected once, not zero or several
        // times.
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:52")).getBluetoothGatts().size());
        opened.pause().stop().destroy();
    }
}
