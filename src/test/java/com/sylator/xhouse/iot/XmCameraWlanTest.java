/*
 * Runs two Robolectric tests against the XM camera's network screens. The first places one 2.4 GHz
 * scan result in the shadow Wi-Fi manager and signs in to the test cloud to add an XM camera. It
 * then opens the Wi-Fi screen from the camera's settings and reads the first row of its list. The
 * second confirms a switch to wired network and checks that the loading dialog stays up until a
 * broadcast carries the camera's result.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.camera.CamerNetWorkSetActivity;
import com.sylator.xhouse.iot.camera.CamerXMDevicesSetActivity;
import com.sylator.xhouse.iot.camera.CamerXMNetWorkSetActivity;
import com.sylator.xhouse.iot.ui.activity.XmCameraWlanSetActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * An XM camera's Wi-Fi screen, opened from its settings, lists the 2.4 GHz networks nearby with their signal; its
 * wired or Wi-Fi choice waits for the camera's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class XmCameraWlanTest {
    @Test
    public void nearbyNetworkIsListedWithItsSignal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android returns Wi-Fi scan results only to an app holding location permission, so it is
        // granted before the screen reads them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ScanResult home = new ScanResult();
        home.SSID = "home";
        home.BSSID = "00:11:22:33:44:55";
        // 2437 MHz is channel 6 of the 2.4 GHz band, so the row passes the screen's band filter;
        // -60 dBm is the level behind the wifi3 icon checked at the end.
        home.frequency = 2437;
        home.level = -60;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(home));

        // The cloud account and the camera stored under it give the settings screen the deviceId
        // it needs.
        String[] login = TestCloud.signIn(app, "xm-wlan@example.com");
        JSONObject camera = TestCloud.addDevice("camera/addCamera", new JSONObject().put("deviceSerial", "xm-wlan")
                .put("brand", "XM").put("model", "XM").put("devicePwd", "abcd1234"), login);
        // The extras that the XM camera's preview screen gives its settings.
        Intent intent = new Intent(app, CamerXMDevicesSetActivity.class).putExtra("alias", "Camera").putExtra("brand", "XM")
                .putExtra("deviceId", camera.getLong("id")).putExtra("primaryUser", 1).putExtra("callID", "xm-wlan")
                .putExtra("cameraPwd", "abcd1234");
        CamerXMDevicesSetActivity settings = Robolectric.buildActivity(CamerXMDevicesSetActivity.class, intent).setup().get();
        settings.findViewById(R.id.layout_sub_newwork).performClick();
        // The Wi-Fi screen is built from the intent that settings started on the click, so it
        // receives the extras settings passed on.
        XmCameraWlanSetActivity wlan = Robolectric.buildActivity(XmCameraWlanSetActivity.class,
                TestCloud.started(settings, XmCameraWlanSetActivity.class)).setup().get();
        RecyclerView list = wlan.findViewById(R.id.lv_network);
        // RecyclerView binds rows only after measure and layout; without these two steps
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("home", ((TextView) row.findViewById(R.id.tv_wifi_name)).getText().toString());
        ImageView signal = row.findViewById(R.id.img_device_info_icon);
        assertEquals(R.mipmap.wifi3, shadowOf(signal.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void networkChangeWaitEndsWithTheCamerasAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CamerXMNetWorkSetActivity.class).putExtra("callID", "xm-net").putExtra("callPwd", "abcd1234");
        CamerXMNetWorkSetActivity net = Robolectric.buildActivity(CamerXMNetWorkSetActivity.class, intent).setup().get();
        net.findViewById(R.id.cb_wired_network).performClick();
        // Clicking the wired option opens a confirm dialog; accepting it replaces that dialog with
        // the loading one as the latest.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The camera takes the change: the P2P SDK's answer (0) as the app's settings listener hands it on.
        app.sendBroadcast(new Intent(CamerNetWorkSetActivity.P2P_SET_NET_TYPE).putExtra("result", 0));
        // Robolectric hands the broadcast to its receiver on the main looper, so the looper is
        // idled before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
    }
}
