package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

import com.sylator.xhouse.iot.jiefeng.qrcode.view.SetDevToRouterByQrCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The camera's QR Wi-Fi set-up screen asks for location and reads the phone's Wi-Fi only once it is granted. */
@RunWith(RobolectricTestRunner.class)
public class CameraQrSetupTest {
    @Test
    public void refusedLocationLeavesTheWifiUnread() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The phone keeps its Wi-Fi from the app here: a read would throw.
        shadowOf(wifi).setAccessWifiStatePermission(false);
        SetDevToRouterByQrCodeActivity screen = Robolectric.buildActivity(SetDevToRouterByQrCodeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
    }
}
