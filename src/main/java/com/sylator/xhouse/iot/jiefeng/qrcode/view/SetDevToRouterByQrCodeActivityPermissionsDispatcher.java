/*
 * Runs the activity's initData only once fine location permission is held. Otherwise it asks the
 * system for the permission and finishes the call from the permission result callback.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.view;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SetDevToRouterByQrCodeActivityPermissionsDispatcher {
    private static final int REQUEST_INITDATA = 1;

    private static final String[] PERMISSION_INITDATA = {"android.permission.ACCESS_FINE_LOCATION"};

    private SetDevToRouterByQrCodeActivityPermissionsDispatcher() {
    }

    /**
     * If the permission is already granted, initData runs at once. Otherwise the request goes out
     * with code 1, and initData waits for onRequestPermissionsResult.
     */
    static void initDataWithPermissionCheck(SetDevToRouterByQrCodeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITDATA)) {
            target.initData();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITDATA, REQUEST_INITDATA);
        }
    }

    static void onRequestPermissionsResult(SetDevToRouterByQrCodeActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITDATA:
                // If the permission is denied, initData is not called and nothing else happens
                // here.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initData();
                }
                break;
            // Other request codes belong to other requests and are ignored.
            default:
                break;
        }
    }
}
