/*
 * Dialog button handler that abandons a Bluetooth connection: it closes the disconnect dialog,
 * disconnects the controller, stops the connect timer and closes the connecting dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class LockOrBluetoothConfirmListener implements DialogInterface.OnClickListener {
    final LockOrBluetoothSetActivity lockActivity;

    public LockOrBluetoothConfirmListener(LockOrBluetoothSetActivity lockOrBluetoothSetActivity) {
        this.lockActivity = lockOrBluetoothSetActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The null checks let the click proceed when either dialog was never created.
        if (LockOrBluetoothSetActivity.getDialogDeConnectd(lockActivity) != null) {
            LockOrBluetoothSetActivity.getDialogDeConnectd(lockActivity).dismiss();
        }
        LockOrBluetoothSetActivity.disconnectController(this.lockActivity);
        this.lockActivity.cancelConnectTimer();
        if (LockOrBluetoothSetActivity.getConnectDialog(lockActivity) != null) {
            LockOrBluetoothSetActivity.getConnectDialog(lockActivity).dismiss();
        }
    }
}
