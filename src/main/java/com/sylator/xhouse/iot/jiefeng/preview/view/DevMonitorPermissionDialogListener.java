/*
 * Handles the permission reminder dialog on the monitor screen. Cancel only closes the dialog. OK
 * records both permission preferences and requests camera and media-audio access if either one is
 * missing, then closes the dialog.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.content.pm.PackageManager;
import android.view.View;

import app.compat.PermissionCompat;
import androidx.core.content.ContextCompat;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1.DialogListener;

import util.PrefsUtils;

public final class DevMonitorPermissionDialogListener implements DialogListener {
    final DevMonitorActivity activity;

    public DevMonitorPermissionDialogListener(DevMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = view.getId();
        if (i == R.id.dialog_cancel) {
            activity.mLocationremindDialog.dismiss();
            return;
        }
        if (i == R.id.dialog_ok) {
            // Both keys are set to 1 before any check, so they are recorded even when both
            // permissions are already granted.
            PrefsUtils.putPreference(activity, 1, "permission_scan");
            PrefsUtils.putPreference(activity, 1, "permission_camera");
            // The local copy shadows the field, and the code below uses it.
            DevMonitorActivity activity = this.activity;

            // A request is made if either permission is missing, and it lists CAMERA and
            // READ_MEDIA_AUDIO; 34 identifies it in the permission result callback.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") != PackageManager.PERMISSION_GRANTED) {
               PermissionCompat.requestPermissionsFiltered(activity, new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_AUDIO"}, 34);
            }
            // The dialog closes whether or not a request was made, and the request result arrives
            // later in the activity's callback.
            activity.mLocationremindDialog.dismiss();
        }
    }
}
