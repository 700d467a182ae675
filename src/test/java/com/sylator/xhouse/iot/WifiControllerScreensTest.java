package com.sylator.xhouse.iot;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.WifiControlDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRollingDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.XH_S6_DetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The Wi-Fi controller, rolling door and S6 controller screens open from the home list and show the device's name. */
@RunWith(RobolectricTestRunner.class)
public class WifiControllerScreensTest {
    private ActivityController<? extends Activity> opened;

    @After
    public void close() {
        opened.pause().stop().destroy();
    }

    /**
     * Adds the device and opens its screen with the extras the home list puts; waits until its name is the title.
     * The screen is closed again after the test, so it no longer listens to the shared Bluetooth link.
     */
    private <T extends Activity> T open(Class<T> screen, String email, String type, String alias) throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        JSONObject device = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", email)
                .put("deviceType", type).put("deviceAlias", alias)
                .put("properties", new JSONArray().put(new JSONObject().put("key", "Switch_1").put("value", "0"))), login);
        TestCloud.tap(device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("deviceType", type)
                .putExtra("deviceAlias", alias).putExtra("deviceId", device.getLong("id"))
                .putExtra("deviceNo", email).putExtra("primaryUser", 1);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened = controller;
        T detail = controller.get();
        TestCloud.waitFor(() -> alias.equals(((TextView) detail.findViewById(R.id.title_tv_text)).getText().toString()));
        return detail;
    }

    @Test
    public void controllerOpensAndSwitches() throws Exception {
        WifiControlDetailActivity detail = open(WifiControlDetailActivity.class, "controller@example.com", "WIFI_CONTROL", "Garage");
        detail.findViewById(R.id.imgbtn_control).performClick();
        TestCloud.waitFor(() -> detail.getString(R.string.rf_remote_txt_control_msg_s).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rollingDoorOpens() throws Exception {
        open(WifiRollingDoorDetailActivity.class, "rolling@example.com", "WIFI_ROLLING_DOOR", "Shutter");
    }

    @Test
    public void s6ControllerOpens() throws Exception {
        open(XH_S6_DetailActivity.class, "s6@example.com", "WIFI_S6_PRO", "Gate");
    }

    @Test
    public void controllerWithoutPropertiesOpensWithoutNetwork() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestCloud.start();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Without network the screen takes the controller's properties from the home list, which has none for it.
        Intent intent = new Intent(context, WifiControlDetailActivity.class).putExtra("deviceType", "WIFI_CONTROL")
                .putExtra("deviceAlias", "Garage").putExtra("deviceId", 1L).putExtra("properties", "[]").putExtra("status", 1);
        opened = Robolectric.buildActivity(WifiControlDetailActivity.class, intent).setup();
        assertFalse(opened.get().isFinishing());
    }
}
