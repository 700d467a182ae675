/*
 * Handles the two buttons of a permission-notice dialog shown by FeedbackActivity, with the stored
 * type choosing between camera, image gallery and video gallery. Cancel only closes the dialog. OK
 * first records 1 under a preference key. It then either asks the system for the needed permission
 * or, if it is already granted, opens the matching picker through static helpers on the activity.
 * The dialog is closed afterward in every case.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

import util.PrefsUtils;

public final class FeedbackPermissionDialogListener implements DeviceSetDialog1.DialogListener {
    final FeedbackActivity this$0;
    /**
     * 2 means camera, 3 means image gallery and 4 means video gallery; any other value makes OK
     * only close the dialog.
     */
    final int val$type;

    public FeedbackPermissionDialogListener(FeedbackActivity feedbackActivity, int i) {
        this.this$0 = feedbackActivity;
        this.val$type = i;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            this.this$0.mLocationremindDialog.dismiss();
        } else if (id == R.id.dialog_ok) {
            int i = this.val$type;
            if (i == 2) {
                // The flag is stored before the permission check, so it is written whether or not
                // the user later grants access.
                PrefsUtils.putPreference(this.this$0, 1, "permission_camera");
                if (ContextCompat.checkSelfPermission(this.this$0, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    // When the permission is not yet granted, only the system prompt appears and
                    // the camera is not opened from here; every branch uses request code 34.
                    ActivityCompat.requestPermissions(this.this$0, new String[]{"android.permission.CAMERA"}, 34);
                } else {
                    FeedbackActivity.openCamera(this.this$0);
                }
            } else if (i == 3) {
                PrefsUtils.putPreference(this.this$0, 1, "permission_photo");
                // Image and video both depend on write-storage access and share the
                // "permission_photo" key.
                if (ContextCompat.checkSelfPermission(this.this$0, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this.this$0, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 34);
                } else {
                    FeedbackActivity.openImageGallery(this.this$0);
                }
            } else if (i == 4) {
                PrefsUtils.putPreference(this.this$0, 1, "permission_photo");
                if (ContextCompat.checkSelfPermission(this.this$0, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this.this$0, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 34);
                } else {
                    FeedbackActivity.openVideoGallery(this.this$0);
                }
            }
            // Runs after every OK branch, including a type outside 2 to 4.
            this.this$0.mLocationremindDialog.dismiss();
        }
    }
}
