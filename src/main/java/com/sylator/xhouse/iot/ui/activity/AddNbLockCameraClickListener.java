/*
 * Handles a click by first checking the camera permission; without it, the click only requests it
 * under code 35 and returns. With it, and when CommonUtils reports a camera, it opens
 * DefinedActivity with type "bleAddCard" and expects a result under code 10001.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

public final class AddNbLockCameraClickListener implements View.OnClickListener {
    final AddNbLockActivity owner;

    public AddNbLockCameraClickListener(AddNbLockActivity activity) {
        owner = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // request the camera permission if it is not granted yet
        if (androidx.core.content.ContextCompat.checkSelfPermission(owner, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            // The user's answer arrives in the owner's permission callback under code 35; this
            // click does nothing more.
            androidx.core.app.ActivityCompat.requestPermissions(owner, new String[]{"android.permission.CAMERA"}, 35);
            return;
        }
        Log.e("ssss", "ssddsdsd");
        if (CommonUtils.isCameraAvailable()) {
            Log.e("ssss222", "ssddsdsd");
            Intent intent = new Intent(owner, DefinedActivity.class);
            intent.putExtra("type", "bleAddCard");
            owner.startActivityForResult(intent, 10001);
        }
    }
}
