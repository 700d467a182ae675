/*
 * Dialog button handler that abandons a BLE connection attempt. It dismisses the disconnect
 * dialog, closes BLE and cancels the connect timer. It then dismisses the connect dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class AuxiliaryDoorDialogListener implements DialogInterface.OnClickListener {

    private final AddAuxiliaryDoorEga17Activity activity;

    public AuxiliaryDoorDialogListener(AddAuxiliaryDoorEga17Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Each dialog getter is null-checked, so dismiss runs only on a dialog that exists. The
        // same getter is then called a second time for the dismiss itself.
        if (null != AddAuxiliaryDoorEga17Activity.getDialogDeConnectd(this.activity)) {
            AddAuxiliaryDoorEga17Activity.getDialogDeConnectd(this.activity).dismiss();
        }
        AddAuxiliaryDoorEga17Activity.closeBle(this.activity);
        activity.cancelConnectTimer();

        if (null != AddAuxiliaryDoorEga17Activity.getConnectDialog(this.activity)) {
            AddAuxiliaryDoorEga17Activity.getConnectDialog(this.activity).dismiss();
        }
    }
}
