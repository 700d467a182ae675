/*
 * Handles the two buttons of the location-reminder dialog on the BLE4 detail screen: cancel
 * finishes the screen, OK saves a flag and asks for the permission.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

import util.PrefsUtils;

public final class BleDetailLocationDialogListener implements DeviceSetDialog1.DialogListener {

    final Ble4DetailActivity ble4DetailActivity;

    public BleDetailLocationDialogListener(Ble4DetailActivity activity) {
        ble4DetailActivity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            ble4DetailActivity.finish();
            ble4DetailActivity.mLocationremindDialog.dismiss();
        } else if (id == R.id.dialog_ok) {
            // Stores 1 under the permission_location key and then requests the permission; both
            // branches dismiss the dialog after acting.
            PrefsUtils.putPreference(ble4DetailActivity, 1, "permission_location");
            ble4DetailActivity.applypermission();
            ble4DetailActivity.mLocationremindDialog.dismiss();

        }
    }
}
