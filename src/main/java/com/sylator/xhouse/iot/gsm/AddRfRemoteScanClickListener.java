/*
 * Starts code scanning for an RF remote. Without the camera permission it only requests it; with
 * the permission and an available camera it opens ScanCodeActivity with request code 111, whose
 * result goes to the activity.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.activity.ScanCodeActivity;

public final class AddRfRemoteScanClickListener implements View.OnClickListener {
    final AddRfRemoteActivity activity;

    public AddRfRemoteScanClickListener(AddRfRemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int camPermission = androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (camPermission != 0) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 35);
        } else if (CommonUtils.isCameraAvailable()) {
            Intent intent = new Intent(activity, ScanCodeActivity.class);
            intent.putExtra("type", "bleAddCard");
            activity.startActivityForResult(intent, 111);
        }
    }
}
