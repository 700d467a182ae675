/*
 * Aborts a firmware-update connection attempt when the back key reaches its dialog: the dialog is
 * dismissed, the connect timer cancelled, and the controller disconnected and then released.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class RfBleFirmwareUpdateKeyListener implements DialogInterface.OnKeyListener {
    final RfBleFirmwareUpdatesActivity activity;

    public RfBleFirmwareUpdateKeyListener(RfBleFirmwareUpdatesActivity rfBleFirmwareUpdatesActivity) {
        this.activity = rfBleFirmwareUpdatesActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is the back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RfBleFirmwareUpdatesActivity.getConnectDialog(this.activity).dismiss();
            this.activity.cancelConnectTimer();
            // getController is dereferenced without a check, so a controller must exist whenever
            // this dialog can receive keys.
            RfBleFirmwareUpdatesActivity.getController(this.activity).disconnect();
            this.activity.releaseController();
            if (RfBleFirmwareUpdatesActivity.getConnectDialog(this.activity) != null) {
                RfBleFirmwareUpdatesActivity.getConnectDialog(this.activity).dismiss();
            }
        }
        // Returning false leaves the key event unconsumed, so the dialog still gets its default
        // back-key handling after this cleanup.
        return false;
    }
}
