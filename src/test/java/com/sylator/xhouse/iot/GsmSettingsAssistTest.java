/*
 * Adds a Wi-Fi lock to the test cloud and reads its device info back. That info JSON is the
 * deviceJson extra of the lock's smart-device settings screen, built twice from one base Intent.
 * With hasBleControl false, the right title button must start WebViewJsActivity at once. With
 * hasBleControl true, the page opens only after a delay, so the test waits for the start. In both
 * cases the web_url extra must be an https address of the connect_code page.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.ui.activity.GsmSmartDevicesSetActivity;
import com.sylator.xhouse.iot.ui.activity.WebViewJsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The smart-device settings of a lock open its remote-assistance page over https, since the page gets the session token in its query. */
@RunWith(RobolectricTestRunner.class)
public class GsmSettingsAssistTest {
    @Test
    public void remoteAssistanceOpensOverHttps() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(context, "gsm-assist@example.com");
        long id = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "GSMPGA01").put("deviceType", "WIFIANDBLE_PGA")
                .put("properties", new JSONArray().put(new JSONObject().put("key", "bleCode").put("value", "1A2B3C4D"))), login).getLong("id");
        // The device info is read back through the cloud rather than built by hand, so the screen
        // gets the same fields the app itself would pass in deviceJson.
        JSONObject info = TestCloud.post("wifi/getWifiDeviceInfo", new JSONObject().put("deviceId", id), login[0], login[1])
                .getJSONObject("result");
        Intent intent = new Intent(context, GsmSmartDevicesSetActivity.class).putExtra("deviceJson", info.toString())
                .putExtra("deviceType", "WIFIANDBLE_PGA").putExtra("deviceNo", "GSMPGA01");

        // Online, the page opens at once.
        GsmSmartDevicesSetActivity online = Robolectric.buildActivity(GsmSmartDevicesSetActivity.class,
                new Intent(intent).putExtra("hasBleControl", false)).setup().get();
        online.findViewById(R.id.title_btn_right).performClick();
        String url = TestCloud.started(online, WebViewJsActivity.class).getStringExtra("web_url");
        // The URL itself is the assertion message, so a failure prints the address that was
        // actually opened.
        assertTrue(url, url.startsWith("https://") && url.contains("/static/connect_code.html?"));

        // Under Bluetooth control, the lock's menu code is stored first, then the page opens.
        GsmSmartDevicesSetActivity overBle = Robolectric.buildActivity(GsmSmartDevicesSetActivity.class,
                new Intent(intent).putExtra("hasBleControl", true).putExtra("assistenValueNow", "2F0101")).setup().get();
        // Any start already queued on this screen is cleared, so the wait below can only be met by
        // the page start that the tap triggers.
        shadowOf(overBle).clearNextStartedActivities();
        overBle.findViewById(R.id.title_btn_right).performClick();
        // Over Bluetooth, the page start is not immediate, so the test waits until a started
        // activity is queued before it reads the URL.
        TestCloud.waitFor(() -> shadowOf(overBle).peekNextStartedActivity() != null);
        url = TestCloud.started(overBle, WebViewJsActivity.class).getStringExtra("web_url");
        assertTrue(url, url.startsWith("https://") && url.contains("/static/connect_code.html?"));
    }
}
