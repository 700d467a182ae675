/*
 * Dialog click handler that closes the host's disconnect dialog if present, drops the BLE
 * connection, cancels the connect timer, then closes the connect dialog if present; the null
 * checks let it run when either dialog was never created.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener on {@link BleEga17DetailActivity}: dismisses the open dialogs
 * and stops the BLE connection.
 */
public final class Ega17ResetDialogListener implements DialogInterface.OnClickListener {

    final BleEga17DetailActivity host;

    public Ega17ResetDialogListener(BleEga17DetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (BleEga17DetailActivity.getDialogDeConnectd(host) != null) {
            BleEga17DetailActivity.getDialogDeConnectd(host).dismiss();
        }
        host.disconnectBle();
        host.cancelConnectTimer();
        if (BleEga17DetailActivity.getConnectDialog(host) != null) {
            BleEga17DetailActivity.getConnectDialog(host).dismiss();
        }
    }
}
