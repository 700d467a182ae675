/*
 * Handles the two buttons of the host's location reminder dialog. Cancel finishes the activity. OK
 * stores 1 under "permission_location" and calls applypermission. Both then dismiss the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

import util.PrefsUtils;

public final class LocationDialogListener implements DeviceSetDialog1.DialogListener {
    final Ble4DetailTestActivity host;

    public LocationDialogListener(Ble4DetailTestActivity ble4DetailTestActivity) {
        this.host = ble4DetailTestActivity;
    }

    
    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1.DialogListener
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            this.host.finish();
            this.host.mLocationremindDialog.dismiss();
            return;
        }
        // A click on any view other than the two dialog buttons does nothing, and the dialog stays
        // open.
        if (id == R.id.dialog_ok) {
            PrefsUtils.putPreference(this.host, 1, "permission_location");
            this.host.applypermission();
            this.host.mLocationremindDialog.dismiss();
        }
    }
}
