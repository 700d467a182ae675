/*
 * Handles keys on the BLE connect dialog: the back key abandons the connection attempt by
 * dismissing the dialog, stopping the connect timer, cancelling the BLE connect and disconnecting.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    final BleEga17DetailActivity activity;

    public BackKeyListener(BleEga17DetailActivity bleEga17DetailActivity) {
        this.activity = bleEga17DetailActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Every other key is left to the dialog.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        BleEga17DetailActivity.getConnectDialog(this.activity).dismiss();
        this.activity.cancelConnectTimer();
        BleEga17DetailActivity.getBleManager(this.activity).cancelConnect();
        this.activity.disconnectBle();
        if (BleEga17DetailActivity.getConnectDialog(this.activity) == null) {
            return false;
        }
        BleEga17DetailActivity.getConnectDialog(this.activity).dismiss();
        // False is returned even after the back-key handling, so the event is never consumed here
        // and the dialog's default handling still runs.
        return false;
    }
}
