/*
 * Handles the two buttons of the permission reminder dialog on the flow monitor screen. Cancel
 * only closes it. OK stores 1 under the "permission_scan" and "permission_camera" preferences and
 * then closes it, without requesting any runtime permission. Clicks from other view ids are
 * ignored.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1.DialogListener;

import util.PrefsUtils;

public final class DevMonitorFlowPermissionDialogListener implements DialogListener {
    final DevMonitorFlowActivity activity;

    public DevMonitorFlowPermissionDialogListener(DevMonitorFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            activity.mLocationremindDialog.dismiss();
        } else if (id == R.id.dialog_ok) {
            PrefsUtils.putPreference(activity, 1, "permission_scan");
            PrefsUtils.putPreference(activity, 1, "permission_camera");
            activity.mLocationremindDialog.dismiss();
        }

    }
}
