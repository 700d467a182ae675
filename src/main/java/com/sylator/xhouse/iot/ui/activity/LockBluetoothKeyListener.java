/*
 * Cancels a pending Bluetooth connection when the back key (KEYCODE_BACK, 4) is pressed on the
 * connect dialog of LockOrBluetoothSetActivity. It closes the dialog, stops the connect timer and
 * the scan, and disconnects the controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class LockBluetoothKeyListener implements DialogInterface.OnKeyListener {
    final LockOrBluetoothSetActivity owner;

    public LockBluetoothKeyListener(LockOrBluetoothSetActivity activity) {
        this.owner = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Back key
        if (i == 4) {
            LockOrBluetoothSetActivity.getConnectDialog(owner).dismiss();
            owner.cancelConnectTimer();
            LockOrBluetoothSetActivity.getController(owner).stopScan();
            LockOrBluetoothSetActivity.disconnectController(owner);
            if (LockOrBluetoothSetActivity.getConnectDialog(owner) != null) {
                LockOrBluetoothSetActivity.getConnectDialog(owner).dismiss();
            }
        }
        // Returning false leaves the key event unconsumed, so the dialog's own back handling still
        // runs.
        return false;
    }
}
