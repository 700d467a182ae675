/*
 * Handles the location-reminder dialog buttons on the BLE smart door screen: cancel finishes the
 * screen and dismisses the dialog, OK stores 1 under permission_location, requests the permission
 * and dismisses the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

import util.PrefsUtils;

public final class SmartDoorLocationDialogListener implements DeviceSetDialog1.DialogListener {

    final BleSmartDoorDetailActivity bleSmartDoorDetailActivity;

    public SmartDoorLocationDialogListener(BleSmartDoorDetailActivity activity) {
        bleSmartDoorDetailActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks on any view other than dialog_cancel or dialog_ok do nothing.
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            bleSmartDoorDetailActivity.finish();
            bleSmartDoorDetailActivity.mLocationremindDialog.dismiss();
        } else if (id == R.id.dialog_ok) {
            PrefsUtils.putPreference(bleSmartDoorDetailActivity, 1, "permission_location");
            bleSmartDoorDetailActivity.applypermission();
            bleSmartDoorDetailActivity.mLocationremindDialog.dismiss();

        }
    }
}
