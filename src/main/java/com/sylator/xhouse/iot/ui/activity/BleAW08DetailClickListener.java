/*
 * Handles the two buttons of the location-reminder dialog shown on BleAW08DetailActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

import util.PrefsUtils;

public final class BleAW08DetailClickListener implements
        DeviceSetDialog1.DialogListener {
    private final BleAW08DetailActivity detailActivity;

    public BleAW08DetailClickListener(BleAW08DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public final void onClick(View v) {
        // Cancel finishes the activity and closes the dialog. OK stores 1 under
        // permission_location before requesting permission, then closes the dialog. Other view ids
        // are ignored.
        if (v.getId() == R.id.dialog_cancel) {
            detailActivity.finish();
            detailActivity.mLocationremindDialog.dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            PrefsUtils.putPreference(detailActivity, 1, "permission_location");
            detailActivity.applypermission();
            detailActivity.mLocationremindDialog.dismiss();
        }
    }
}
