/*
 * Handles the disconnect dialog's button on the PartEGC screen. It dismisses the dialog if one
 * exists, then calls disconnectBle, cancels the connect timer and hides the progress dialog, in
 * that order.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class PartEgcDialogClickListener implements DialogInterface.OnClickListener {
    final PartEGCActivity outer;

    public PartEgcDialogClickListener(PartEGCActivity outer) {
        this.outer = outer;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (PartEGCActivity.getDialogDeConnectd(this.outer) != null) {
            PartEGCActivity.getDialogDeConnectd(this.outer).dismiss();
        }
        this.outer.disconnectBle();
        this.outer.cancelConnectTimer();
        this.outer.hindProDialog();
    }
}
