/*
 * Handles a click by checking the camera permission. If it is missing, the permission is requested
 * with request code 35. Otherwise, when CommonUtils reports a camera, it opens DefinedActivity
 * with type "bleAddCard" for a result under request code 10001.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

import app.compat.PermissionCompat;
import app.compat.PermissionRequester;

public final class CameraPermissionClickListener implements View.OnClickListener {
    final AddLockActivity activity;

    public CameraPermissionClickListener(AddLockActivity a) {

        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // When permission is missing the click ends after the request; nothing here opens the
        // scanner once the user grants it, so another tap is needed.
        if (PermissionCompat.checkPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)// 检查是否有运行时权限
            PermissionRequester.requestPermissionsFiltered(activity,
                    new String[]{android.Manifest.permission.CAMERA}, 35);
        else {
            if (CommonUtils.isCameraAvailable()) {
                Intent intent = new Intent(activity, DefinedActivity.class);
                intent.putExtra("type", "bleAddCard");
                activity.startActivityForResult(intent, 10001);
            }
        }

    }
}
