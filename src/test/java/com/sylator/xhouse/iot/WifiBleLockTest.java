/*
 * Opens the Wi-Fi and Bluetooth lock detail screens against the test cloud, each built from the
 * intent TestCloud.doorScreen makes from a device the cloud returned. Each test waits until the
 * screen's getWifiDevice is not null before it reads views, and destroys the controller at the
 * end. The first test adds the lock through WifiGateTest.addOverBluetooth, sees it offline, and
 * checks that opening it asks for Bluetooth. The others add locks with TestCloud.addDevice and
 * check the titles, the online status, the support page address and that push reaches the cloud's
 * operation log.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.AddWifiBleLastDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.NewWifiBleSmartDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WebViewJsActivity;
import com.sylator.xhouse.iot.ui.activity.WifiBleEGCDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiBleSmartDoorDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A Wi-Fi gate lock added over Bluetooth opens its screen from the home list (each kind its own); while the cloud lists it offline the screen opens it over Bluetooth, not through the cloud; while it is online, push goes through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class WifiBleLockTest {
    @Test
    public void lockListedOfflineIsOpenedOverBluetooth() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(context, "wifilock@example.com");
        // The add screen must finish before the devices are read, and it is destroyed so it does
        // not keep running next to the detail screen.
        ActivityController<AddWifiBleLastDeviceActivity> adding = WifiGateTest.addOverBluetooth(context, "WL000001", "WIFIANDBLE_EGA");
        TestCloud.waitFor(adding.get()::isFinishing);
        adding.destroy();
        // The lock is read as the first device listed for this account.
        JSONObject lock = TestCloud.devicesOf(login).getJSONObject(0);
        assertEquals("WIFIANDBLE_EGA", lock.getString("deviceType"));

        ActivityController<WifiBleSmartDoorDetailActivity> opened = Robolectric.buildActivity(WifiBleSmartDoorDetailActivity.class,
                TestCloud.doorScreen(WifiBleSmartDoorDetailActivity.class, lock)).setup();
        WifiBleSmartDoorDetailActivity detail = opened.get();
        // A non-null device means the screen has loaded it; the title and the buttons are used
        // only after that.
        TestCloud.waitFor(() -> detail.getWifiDevice() != null);
        assertEquals(lock.getString("deviceAlias"), ((TextView) detail.findViewById(R.id.title_tv_text)).getText().toString());
        // Moves the main looper clock on four seconds, so work the screen posted with a delay runs
        // before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        detail.findViewById(R.id.img_open).performClick();
        // After the tap, the status reads Bluetooth offline and the must-open-Bluetooth toast
        // shows.
        assertEquals(detail.getString(R.string.device_wifible_bleoffline),
                ((TextView) detail.findViewById(R.id.tv_bluetooth_status)).getText().toString());
        assertEquals(detail.getString(R.string.add_device_txt_must_open_ble), ShadowToast.getTextOfLatestToast());
        // The tap also starts the system request to turn Bluetooth on, for a result.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(detail).getNextStartedActivityForResult().intent.getAction());
        opened.destroy();
    }

    @Test
    public void locksOfTheNewerKindsOpenTheirOwnScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(context, "wifilock-new@example.com");
        // Both newer kinds are added straight through the cloud on one account, each with its own
        // device number.
        JSONObject pga = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "WL000002").put("deviceType", "WIFIANDBLE_PGA"), login);
        JSONObject egc = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "WL000003").put("deviceType", "WIFIANDBLE_EGC"), login);
        ActivityController<NewWifiBleSmartDoorDetailActivity> pgaOpened = Robolectric.buildActivity(NewWifiBleSmartDoorDetailActivity.class,
                TestCloud.doorScreen(NewWifiBleSmartDoorDetailActivity.class, pga)).setup();
        ActivityController<WifiBleEGCDetailActivity> egcOpened = Robolectric.buildActivity(WifiBleEGCDetailActivity.class,
                TestCloud.doorScreen(WifiBleEGCDetailActivity.class, egc)).setup();
        NewWifiBleSmartDoorDetailActivity pgaScreen = pgaOpened.get();
        WifiBleEGCDetailActivity egcScreen = egcOpened.get();
        // On these two classes getWifiDevice is static and takes the screen, and the wait needs
        // both devices loaded.
        TestCloud.waitFor(() -> NewWifiBleSmartDoorDetailActivity.getWifiDevice(pgaScreen) != null && WifiBleEGCDetailActivity.getWifiDevice(egcScreen) != null);
        assertEquals(pga.getString("deviceAlias"), ((TextView) pgaScreen.findViewById(R.id.title_tv_text)).getText().toString());
        assertEquals(egc.getString("deviceAlias"), ((TextView) egcScreen.findViewById(R.id.title_tv_text)).getText().toString());
        pgaOpened.destroy();
        egcOpened.destroy();
    }

    @Test
    public void remoteAssistancePageOpensOverHttps() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "wifilock-support@example.com");
        JSONObject lock = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "WL000004").put("deviceType", "WIFIANDBLE_PGA"), login);
        ActivityController<NewWifiBleSmartDoorDetailActivity> opened = Robolectric.buildActivity(NewWifiBleSmartDoorDetailActivity.class,
                TestCloud.doorScreen(NewWifiBleSmartDoorDetailActivity.class, lock)).setup();
        NewWifiBleSmartDoorDetailActivity detail = opened.get();
        TestCloud.waitFor(() -> NewWifiBleSmartDoorDetailActivity.getWifiDevice(detail) != null);
        // The support entry starts WebViewJsActivity, and the address it passes as web_url is
        // checked.
        detail.findViewById(R.id.ll_support).performClick();
        String url = TestCloud.started(detail, WebViewJsActivity.class).getStringExtra("web_url");
        // Only the scheme, host and page path are fixed, not the query, and the full address is
        // the failure message.
        assertTrue(url, url.startsWith("https://203.0.113.10/xhouse/static/connect_code.html?"));
        opened.destroy();
    }

    @Test
    public void egcLockTheCloudListsOnlineIsShownOnlineOverWifi() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "wifilock-egc-online@example.com");
        // Added over Wi-Fi, the lock reports itself online and the cloud lists it so.
        JSONObject egc = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "WL000005").put("deviceType", "WIFIANDBLE_EGC"), login);
        ActivityController<WifiBleEGCDetailActivity> opened = Robolectric.buildActivity(WifiBleEGCDetailActivity.class,
                TestCloud.doorScreen(WifiBleEGCDetailActivity.class, egc)).setup();
        WifiBleEGCDetailActivity detail = opened.get();
        TestCloud.waitFor(() -> WifiBleEGCDetailActivity.getWifiDevice(detail) != null);
        // An EGC lock added through the cloud shows the Wi-Fi-online status text.
        assertEquals(detail.getString(R.string.device_wifible_wifionline),
                ((TextView) detail.findViewById(R.id.tv_bluetooth_status)).getText().toString());
        opened.destroy();
    }

    @Test
    public void pushOnALockOnlineOverWifiGoesThroughTheCloud() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "wifilock-push@example.com");
        // The bleCode value given here shows up inside the command string the wait below looks
        // for.
        JSONObject lock = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "WL000006").put("deviceType", "WIFIANDBLE_EGA")
                .put("properties", new JSONArray().put(new JSONObject().put("key", "bleCode").put("value", "1A2B3C4D"))), login);
        ActivityController<WifiBleSmartDoorDetailActivity> opened = Robolectric.buildActivity(WifiBleSmartDoorDetailActivity.class,
                TestCloud.doorScreen(WifiBleSmartDoorDetailActivity.class, lock)).setup();
        WifiBleSmartDoorDetailActivity detail = opened.get();
        TestCloud.waitFor(() -> detail.getWifiDevice() != null);
        detail.findViewById(R.id.img_push).performClick();
        // The lock's push (open, key 04, action 01) reaches it through the cloud.
        TestCloud.waitFor(() -> {
            try {
                // The operation log is polled inside the wait, and a checked exception becomes an
                // AssertionError because the condition cannot throw it.
                JSONArray sent = TestCloud.post("device/queryOperates", new JSONObject().put("deviceId", lock.getLong("id")), login[0], login[1])
                        .getJSONArray("result");
                // The log is matched as text, so the command may sit anywhere in it.
                return sent.toString().contains("3A1A2B3C4D0401");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        opened.destroy();
    }
}
