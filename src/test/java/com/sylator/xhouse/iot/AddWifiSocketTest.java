package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.activity.AddWifiSocketActivity;
import com.sylator.xhouse.iot.wifi.EsptouchResult;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Adding a Wi-Fi socket: the phone's Wi-Fi name and password go out by ESP-Touch, and the socket
 * that answers, having reported itself to the cloud, is registered there by its BSSID.
 */
@RunWith(RobolectricTestRunner.class)
public class AddWifiSocketTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private String[] login;
    private AddWifiSocketActivity add;

    /** Opens the screen on a phone connected to the Wi-Fi "HomeNet" (its scan sees no other), and types its password. */
    private void open(String email, String password) throws Exception {
        login = TestCloud.signIn(context, email);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("\"HomeNet\"");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        add = Robolectric.buildActivity(AddWifiSocketActivity.class).setup().get();
        shadowOf((WifiManager) add.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        ((EditText) add.findViewById(R.id.edt_wifi_password)).setText(password);
    }

    @Test
    public void socketThatAnswersIsRegisteredByItsBssid() throws Exception {
        open("socket-add@example.com", "wifi-secret");
        // The socket reports itself to the cloud once it has joined the Wi-Fi.
        TestCloud.report(new JSONObject().put("deviceNo", "SOCKADD01").put("deviceType", "WIFI_SS").put("bssid", "18fe34a1b2c3").put("status", 1));
        // What the ESP-Touch task hands on when a socket answers (no socket can answer the stand-in).
        AddWifiSocketActivity.handleEsptouchResult(add, new EsptouchResult(true, "18fe34a1b2c3", null));
        CommonUtils.sendHandlerMessage(AddWifiSocketActivity.getHandler(add), add.getString(R.string.ykwifi_config_txt_msg_s), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String added = add.getString(R.string.infrared_repeater_txt_add_s);
        TestCloud.waitFor(() -> added.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("18fe34a1b2c3", TestCloud.devicesOf(login).getJSONObject(0).getString("bssid"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void passwordIsAskedForAndUnansweredSetupFails() throws Exception {
        open("socket-add-fail@example.com", "");
        add.findViewById(R.id.btn_add).performClick();
        assertEquals(add.getString(R.string.password_can_not_empty_txt), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.edt_wifi_password)).setText("wifi-secret");
        add.findViewById(R.id.btn_add).performClick();
        String failed = add.getString(R.string.add_wifi_txt_config_fail_need_init);
        TestCloud.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(add.getString(R.string.add_rf_txt_add_again), ((Button) add.findViewById(R.id.btn_add)).getText().toString());
        assertEquals(0, TestCloud.devicesOf(login).length());
    }
}
