/*
 * Handles the buttons of the location prompt dialog. OK opens the system location settings for a
 * result and closes the dialog. Cancel only closes it. Clicks from any other view are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class LocationDialogClickListener implements DeviceSetDialog.DialogListener {
    final AddWifiDeviceThirdActivity activity;

    public LocationDialogClickListener(AddWifiDeviceThirdActivity addWifiDeviceThirdActivity) {
        this.activity = addWifiDeviceThirdActivity;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View view) {
        int id = view.getId();
        if (id != R.id.dialog_cancel) {
            if (id != R.id.dialog_ok) {
                return;
            }
            // Settings open first and then mLocationDialog is dismissed; the result comes back to
            // the activity under request code 0.
            this.activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 0);
            this.activity.mLocationDialog.dismiss();
            return;
        }
        this.activity.mLocationDialog.dismiss();
    }
}
