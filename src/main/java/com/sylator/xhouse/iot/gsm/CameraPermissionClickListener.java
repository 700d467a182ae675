/*
 * Starts scanning for a card. Without the camera permission it only requests it under request code
 * 35 and does nothing else on this tap. With the permission, and when CommonUtils reports the
 * camera available, it opens DefinedActivity with type bleAddCard for a result under request code
 * 10001.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

public final class CameraPermissionClickListener implements View.OnClickListener {
    final AddSmartDeviceActivity owner;

    public CameraPermissionClickListener(AddSmartDeviceActivity addSmartDeviceActivity) {
        owner = addSmartDeviceActivity;
    }

    @Override
    public final void onClick(View view) {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission is granted,
        // so any other value triggers the request.
        if (androidx.core.content.ContextCompat.checkSelfPermission(owner, "android.permission.CAMERA") != 0) {
            String[] permissions = {"android.permission.CAMERA"};
            androidx.core.app.ActivityCompat.requestPermissions(owner, permissions, 35);
        } else if (CommonUtils.isCameraAvailable()) {
            Intent intent = new Intent(owner, DefinedActivity.class);
            intent.putExtra("type", "bleAddCard");
            owner.startActivityForResult(intent, 10001);
        }
    }
}
