/*
 * Handles the buttons of the location-reminder dialog on the Lora add-device screen. Cancel only
 * dismisses the dialog. OK stores the scan-permission preference, then either asks for the camera
 * permission or opens the scanner, clears the activity's add-by-ID flag and dismisses the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

import util.PrefsUtils;

public final class LoraScanDialogListener implements DeviceSetDialog1.DialogListener {
    final AddLoraDeviceActivity activity;
    final Context context;

    public LoraScanDialogListener(AddLoraDeviceActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.dialog_cancel) {
            this.activity.mLocationremindDialog.dismiss();
        } else if (viewId == R.id.dialog_ok) {
            PrefsUtils.putPreference(this.context, 1, "permission_scan");
            // Unless granted, the camera permission is requested
            // with code 35, and the scanner does not open yet.
            if (ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 35);
            } else {
                Intent intent = new Intent(this.activity, DefinedActivity.class);
                intent.putExtra("type", "bleAddCard");
                // The scanner opens with type bleAddCard and request code 10001, and its result
                // comes back to the activity's onActivityResult under that code.
                this.activity.startActivityForResult(intent, 10001);
            }

            // Add-by-ID is cleared on both paths, even while the permission request is still
            // pending.
            AddLoraDeviceActivity.setIsAddByID(this.activity, false);
            this.activity.mLocationremindDialog.dismiss();
        }

    }
}
