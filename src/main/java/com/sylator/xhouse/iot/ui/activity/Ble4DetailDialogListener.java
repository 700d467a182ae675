/*
 * Handles a click on the disconnect dialog by dismissing it if present, then calling
 * releaseController and cancelConnectTimer on the detail activity, and finally dismissing the
 * connect dialog if one exists. The null checks let this run when either dialog was never created.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class Ble4DetailDialogListener implements DialogInterface.OnClickListener {
    final Ble4DetailActivity owner;

    public Ble4DetailDialogListener(Ble4DetailActivity this$0) {
        this.owner = this$0;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        if (Ble4DetailActivity.getDialogDeConnectd(this.owner) != null) {
            Ble4DetailActivity.getDialogDeConnectd(this.owner).dismiss();
        }
        this.owner.releaseController();
        this.owner.cancelConnectTimer();
        if (Ble4DetailActivity.getConnectDialog(this.owner) != null) {
            Ble4DetailActivity.getConnectDialog(this.owner).dismiss();
        }
    }
}
