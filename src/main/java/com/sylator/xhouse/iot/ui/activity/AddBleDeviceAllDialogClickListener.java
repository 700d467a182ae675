/*
 * Dismisses the owner's disconnect dialog when a dialog button is clicked, whichever dialog or
 * button index is passed in.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class AddBleDeviceAllDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final AddBleDeviceAllActivity owner;

    public AddBleDeviceAllDialogClickListener(AddBleDeviceAllActivity addBleDeviceAllActivity) {
        this.owner = addBleDeviceAllActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The null check means a click arriving before the dialog exists does nothing.
        if (AddBleDeviceAllActivity.getDeConnectDialog(this.owner) != null) {
            AddBleDeviceAllActivity.getDeConnectDialog(this.owner).dismiss();
        }
    }
}
