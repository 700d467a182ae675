/*
 * Handles the two buttons of a prompt dialog shown by AddRFGatewayActivity. Cancel only closes the
 * dialog. OK stores a preference flag and then takes one of two paths: it requests the camera
 * permission if that is not yet granted, or it opens DefinedActivity with type bleAddCard for a
 * result. On either path it then turns off the activity's add-by-ID mode and closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

import app.core.PermissionChecker;
import app.compat.PermissionRequester;
import util.PrefsUtils;

public final class AddRFGatewayScanDialogListener implements DeviceSetDialog1.DialogListener {

    final Context context;

    final AddRFGatewayActivity rfGatewayActivity;

    public AddRFGatewayScanDialogListener(AddRFGatewayActivity rfGatewayActivity1, Context scanContext) {
        rfGatewayActivity = rfGatewayActivity1;
        context = scanContext;
    }

    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.dialog_cancel) {
                rfGatewayActivity.mLocationremindDialog.dismiss();
        } else if (viewId == R.id.dialog_ok) {
                // Writes 1 under permission_scan before the permission check, so the flag is
                // stored whether or not the permission ends up granted.
                PrefsUtils.putPreference(context, 1, "permission_scan");
                if (PermissionChecker.checkPermission(rfGatewayActivity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = new String[] {"android.permission.CAMERA"};
                    // Android delivers the user's answer to the activity's permission-result
                    // callback with request code 35, so any follow-up after a grant has to be
                    // keyed on that number.
                    PermissionRequester.requestPermissions(rfGatewayActivity, permissions, 35);
                } else {
                    Intent intent = new Intent(rfGatewayActivity, DefinedActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    // Request code 10001 identifies this launch when its result comes back to the
                    // activity.
                    rfGatewayActivity.startActivityForResult(intent, 10001);
                }
                // Runs after both branches, so pressing OK always clears add-by-ID before the
                // dialog is dismissed.
                AddRFGatewayActivity.setAddByID(rfGatewayActivity, false);
                rfGatewayActivity.mLocationremindDialog.dismiss();
        }
    }
}
