/*
 * Handles the buttons of the owner activity's location reminder dialog. OK stores 1 under the
 * "permission_location" preference and then closes the dialog, while Cancel only closes it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

import util.PrefsUtils;

public final class AddWifiAndBleLocationDialogListener implements DeviceSetDialog1.DialogListener {
    final AddWifiAndBleFirstActivity owner;

    public AddWifiAndBleLocationDialogListener(AddWifiAndBleFirstActivity addWifiAndBleFirstActivity) {
        this.owner = addWifiAndBleFirstActivity;
    }

    @Override
    public final void onClick(View view) {
        int id2 = view.getId();
        // A view that is neither OK nor Cancel falls through both branches and leaves the dialog
        // showing.
        if (id2 != R.id.dialog_cancel) {
            if (id2 == R.id.dialog_ok) {
                PrefsUtils.putPreference(this.owner, 1, "permission_location");
                this.owner.mLocationremindDialog.dismiss();
            }
        } else {
            this.owner.mLocationremindDialog.dismiss();
        }
    }
}
