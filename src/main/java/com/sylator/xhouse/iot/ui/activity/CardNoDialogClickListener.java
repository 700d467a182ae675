/*
 * Dialog button handler that closes the disconnect dialog, disconnects BLE, cancels the connect
 * timer and then closes the connection dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class CardNoDialogClickListener implements DialogInterface.OnClickListener {

    final BleCamerCardNoActivity outer;

    public CardNoDialogClickListener(BleCamerCardNoActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each dialog is dismissed only when it exists, so this also works when either dialog was
        // never created.
        if (BleCamerCardNoActivity.getDialogDeConnectd(this.outer) != null) {
            BleCamerCardNoActivity.getDialogDeConnectd(this.outer).dismiss();
        }

        this.outer.disconnectBle();
        this.outer.cancelConnectTimer();
        if (BleCamerCardNoActivity.getConnectDialog(this.outer) != null) {
            BleCamerCardNoActivity.getConnectDialog(this.outer).dismiss();
        }

    }
}
