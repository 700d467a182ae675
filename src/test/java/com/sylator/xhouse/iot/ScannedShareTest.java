/*
 * Tests of AddDeviceActivity handling scanned codes. In the first test the owner account adds one
 * device per family, and the scanner account then scans a share code for each device. After each
 * scan, given checks that the device now appears in the scanner's device list. The scan helper
 * builds each code as JSON, adds the type and a time, delivers it to a fresh add screen and waits
 * until that screen finishes. The owner field must be set before add is called, and the scanner
 * field must be set before given is called. The second test scans a plain-text remoteAuth code and
 * checks the web page URL it opens.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScan;
import com.sylator.xhouse.iot.common.utils.LanguagePrefs;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.WebViewJsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Another account's share code, scanned on the add screen, gives the scanning account the device it
 * names, through each family's own share call: Wi-Fi, Wi-Fi gate, 4G, smart lock, Bluetooth, LoRa
 * host with its devices, camera and NB lock.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannedShareTest {
    /**
     * Set at the start of the first test; add registers every device under this account.
     */
    private String[] owner;
    /**
     * Set only after the owner's own scan, which is why given is first called after that point.
     */
    private String[] scanner;

    private JSONObject add(String path, String deviceNo, String deviceType) throws Exception {
        return TestCloud.addDevice(path, new JSONObject().put("deviceNo", deviceNo).put("deviceType", deviceType), owner);
    }

    /** Scans the code of that type on a new add screen, which closes once the cloud answers. */
    private void scan(String deviceType, JSONObject code) throws Exception {
        // The time is whole seconds as text, e.g. 12345678 ms gives "12345".
        code.put("deviceType", deviceType).put("time", String.valueOf(System.currentTimeMillis() / 1000));
        ActivityController<AddDeviceActivity> adding = Robolectric.buildActivity(AddDeviceActivity.class).setup();
        // Delivers the code the way a finished scan reaches the screen: a RESULT_OK result whose
        // scanResult extra is an HmsScan built from the JSON text.
        adding.get().onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("scanResult", new HmsScan(code.toString())));
        // The screen finishing marks that the cloud has answered. Destroying it means each scan
        // starts on a screen of its own.
        TestCloud.waitFor(() -> adding.get().isFinishing());
        adding.destroy();
    }

    /** Whether the cloud lists the device for the scanning account. */
    private boolean given(JSONObject device) throws Exception {
        // Matches on the numeric id and returns false for an empty list.
        JSONArray devices = TestCloud.devicesOf(scanner);
        for (int i = 0; i < devices.length(); i++) {
            if (devices.getJSONObject(i).getLong("id") == device.getLong("id")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void scannedShareCodesGiveEachFamilysDevice() throws Exception {
        owner = TestCloud.signIn(RuntimeEnvironment.getApplication(), "scan-share-owner@example.com");
        JSONObject wifi = add("wifi/addWifiDevice", "SCANSS01", "WIFI_SS");
        JSONObject gate = add("wifiAndGsm/addWifiAndGsmDevice", "SCANGATE01", "GSM_SMART_GATE");
        JSONObject gsm = add("gsm/addGsmDevice", "SCANGSM01", "GSM_CONTROL");
        JSONObject lock = add("host/addSmartLock", "SCANLOCK01", "SMART_LOCK");
        JSONObject ble = add("bluetooth/addBluetoothControl", "SCANBLE01", "BLUETOOTH_CONTROL");
        JSONObject host = add("lora/addLoraHost", "SCANLH01", "LORA_HOST");
        // The LoRa door is added under the host so that the host's code can name it.
        JSONObject door = TestCloud.addDevice("lora/addLoraDevice", new JSONObject().put("deviceNo", "SCANLD01")
                .put("deviceType", "LORA_DM").put("hostId", host.getLong("id")), owner);
        // The NB lock and the camera are registered with their own fields instead of deviceNo and
        // deviceType, so they bypass add.
        JSONObject nb = TestCloud.addDevice("nb/addNbDevice", new JSONObject().put("lockNo", "860000000039"), owner);
        JSONObject camera = TestCloud.addDevice("camera/addCamera", new JSONObject().put("deviceSerial", "SCANXM01").put("brand", "XM"), owner);
        // The owner's own scan changes nothing.
        scan("WIFI_SS", new JSONObject().put("wifiDeviceId", wifi.getString("id")));
        // The owner scanning their own Wi-Fi code must leave the device's sub-user list empty.
        assertEquals(0, TestCloud.post("device/querySubUserList", new JSONObject().put("deviceId", wifi.getLong("id")), owner[0], owner[1])
                .getJSONArray("result").length());

        // The codes as the owner's share screens make them.
        scanner = TestCloud.signIn(RuntimeEnvironment.getApplication(), "scan-share-scanner@example.com");
        scan("WIFI_SS", new JSONObject().put("wifiDeviceId", wifi.getString("id")));
        assertTrue(given(wifi));
        scan("GSM_SMART_GATE", new JSONObject().put("wifiDeviceId", gate.getString("id")));
        assertTrue(given(gate));
        // The GSM code also carries the owner's user id, parsed from the second sign-in value.
        scan("GSM_CONTROL", new JSONObject().put("userId", Long.parseLong(owner[1])).put("gsmDeviceId", gsm.getString("id")));
        assertTrue(given(gsm));
        scan("SMART_LOCK", new JSONObject().put("smartLockId", lock.getString("id")));
        assertTrue(given(lock));
        scan("BLUETOOTH_CONTROL", new JSONObject().put("bluetoothDeviceId", ble.getString("id")));
        assertTrue(given(ble));
        // The LoRa code names the host and the door ids as numbers, and the test requires both
        // devices to reach the scanner.
        scan("LORA_HOST", new JSONObject().put("loraHostId", host.getLong("id")).put("loraDeviceIds", new JSONArray().put(door.getLong("id"))));
        assertTrue(given(host) && given(door));
        // The camera added with brand XM is scanned with the type CAMERA_XM.
        scan("CAMERA_XM", new JSONObject().put("deviceId", camera.getString("id")));
        assertTrue(given(camera));
        scan("NB_LOCK", new JSONObject().put("nbDeviceId", nb.getLong("id")));
        assertTrue(given(nb));
    }

    @Test
    public void scannedRemoteAuthorisationOpensItsPageOverHttps() throws Exception {
        TestCloud.signIn(RuntimeEnvironment.getApplication(), "scan-remote-auth@example.com");
        ActivityController<AddDeviceActivity> adding = Robolectric.buildActivity(AddDeviceActivity.class).setup();
        AddDeviceActivity add = adding.get();
        // The current language is read first so that the finally block can put it back.
        int language = LanguagePrefs.getInstance(add).getLanguage();
        try {
            // In English (a Chinese locale, once set, would stay for the later tests).
            MultiLanguageUtil.getInstance().setLanguageType(1);
            // This code is a slash-separated text rather than JSON, and it goes through the same
            // result path as share codes.
            add.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("scanResult", new HmsScan("remoteAuth/RA0001/VC0001")));
            String url = TestCloud.started(add, WebViewJsActivity.class).getStringExtra("web_url");
            // The URL is passed as the failure message so a mismatch shows what was opened. The
            // prefix checks both the https scheme and the English page.
            assertTrue(url, url.startsWith("https://203.0.113.10/app/static/work_en.html?"));
        } finally {
            // Runs whether or not the assertion passed. The screen is destroyed here as well.
            MultiLanguageUtil.getInstance().setLanguageType(language);
            adding.destroy();
        }
    }
}
