/*
 * Ends a BLE session from any dialog button on the discriminate screen. It closes the disconnect
 * dialog, disconnects, cancels the connect timer and closes the connect dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class BleDiscriminateDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final BleDiscriminateActivity owner;

    public BleDiscriminateDialogClickListener(BleDiscriminateActivity bleDiscriminateActivity) {
        this.owner = bleDiscriminateActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both dialogs are null-checked, so the click works even if either one was never created.
        if (BleDiscriminateActivity.getDialogDeConnectd(this.owner) != null) {
            BleDiscriminateActivity.getDialogDeConnectd(this.owner).dismiss();
        }
        BleDiscriminateActivity.disconnect(this.owner);
        this.owner.cancelConnectTimer();
        if (BleDiscriminateActivity.getConnectDialog(this.owner) != null) {
            BleDiscriminateActivity.getConnectDialog(this.owner).dismiss();
        }
    }
}
