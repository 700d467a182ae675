/*
 * Handles the two buttons of the location prompt shown by SetWifiBleNetActivity. Cancel only
 * closes mLocationDialog. OK opens the system location-source settings screen and then closes the
 * dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class LocationSettingsDialogListener implements DeviceSetDialog.DialogListener {
    final SetWifiBleNetActivity wifiBleNetActivity;

    public LocationSettingsDialogListener(SetWifiBleNetActivity activity) {
        this.wifiBleNetActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            this.wifiBleNetActivity.mLocationDialog.dismiss();
        } else if (id == R.id.dialog_ok) {
            // startActivityForResult returns to the activity with request code 0 when the user
            // leaves the settings screen.
            this.wifiBleNetActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 0);
            this.wifiBleNetActivity.mLocationDialog.dismiss();
        }
    }
}
