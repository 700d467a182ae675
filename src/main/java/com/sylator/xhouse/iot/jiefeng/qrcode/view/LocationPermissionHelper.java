package com.sylator.xhouse.iot.jiefeng.qrcode.view;

import android.Manifest;

import app.compat.PermissionRequester;
import app.core.PermissionChecker;

/**
 * Location permission helper: checks {@link Manifest.permission#ACCESS_FINE_LOCATION}
 * and requests it if needed.
 */
public abstract class LocationPermissionHelper {

    /**
     * This request code is passed with the permission request, so the result for it arrives under
     * 1.
     */
    private static final int REQUEST_INITDATA = 1;
    private static final String[] PERMISSION_INITDATA = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Check if location permission is granted. If yes, call {@code activity.initData()}.
     * If no, request the permission.
     */
    public static void checkLocationPermission(SetDevToRouterByQrCodeActivity activity) {
        // initData runs here only when the permission is already held. If not, this method does
        // not call it.
        if (PermissionChecker.hasPermissions(activity, PERMISSION_INITDATA)) {
            activity.initData();
        } else {
            PermissionRequester.requestPermissions(
                    activity, PERMISSION_INITDATA, REQUEST_INITDATA);
        }
    }
}
