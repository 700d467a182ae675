/*
 * On a dialog button click, tears down the connection state of the screen activity. It dismisses
 * the disconnect dialog, resets the connection, cancels the connect timer and dismisses the
 * connect dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class ScreenDistryDialogClickListener implements DialogInterface.OnClickListener {
    final BleCamreaScreenDistryActivity activity;

    public ScreenDistryDialogClickListener(BleCamreaScreenDistryActivity bleCamreaScreenDistryActivity) {
        this.activity = bleCamreaScreenDistryActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Each dialog is null-checked before dismiss, so a missing one is skipped, while the reset
        // and timer cancel always run.
        if (BleCamreaScreenDistryActivity.getDialogDeConnectd(this.activity) != null) {
            BleCamreaScreenDistryActivity.getDialogDeConnectd(this.activity).dismiss();
        }
        BleCamreaScreenDistryActivity.resetConnection(this.activity);
        this.activity.cancelConnectTimer();
        if (BleCamreaScreenDistryActivity.getConnectDialog(this.activity) != null) {
            BleCamreaScreenDistryActivity.getConnectDialog(this.activity).dismiss();
        }
    }
}
