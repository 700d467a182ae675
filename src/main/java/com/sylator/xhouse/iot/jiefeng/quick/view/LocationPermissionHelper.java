/*
 * Gates the quick-connect activity's data setup behind fine location permission. If the permission
 * is held, initData runs at once. Otherwise the permission is requested and initData is not called
 * here.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

import android.Manifest;

import app.compat.PermissionCompat;
import app.core.PermissionChecker;

public abstract class LocationPermissionHelper {

    /**
     * The request code sent with the permission request, which identifies it in the result the
     * activity receives.
     */
    private static final int REQUEST_INITDATA = 0;
    private static final String[] PERMISSION_INITDATA = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };


    public static void initDataWithPermission(DevQuickConnectActivity activity) {
        if (PermissionChecker.hasPermissions(activity, PERMISSION_INITDATA)) {
            activity.initData();
        } else {

            String[] strArray = PERMISSION_INITDATA;
            PermissionCompat.requestPermissionsFiltered(activity, strArray, REQUEST_INITDATA);
        }
    }

}
