/*
 * Opens the in-app scanner from the GSM add screen, but only after two gates: the CAMERA
 * permission must already be granted, and CommonUtils must report a usable camera.
 */
package com.sylator.xhouse.iot.gsm;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

/**
 * 打开相机
 */
public final class AddGsmDeviceCameraClickListener implements View.OnClickListener {
    final AddGsmDeviceActivity activity;

    public AddGsmDeviceCameraClickListener(AddGsmDeviceActivity addGsmDeviceActivity) {
        activity = addGsmDeviceActivity;
    }

    @Override
    public void onClick(View v) {
        int haspermission = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        // Without permission the click only asks for it and returns, so the user has to tap again
        // after granting; request code 35 reaches the permission callback.
        if (haspermission != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 35);
            return;
        }
        if (!CommonUtils.isCameraAvailable()) {
            return;
        }
        Intent intent = new Intent(activity, DefinedActivity.class);
        intent.putExtra("type", "bleAddCard");
        // The activity's result callback gets request code 10001 together with the returned data.
        activity.startActivityForResult(intent, 10001);
    }
}
