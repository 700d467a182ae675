/*
 * Tears down the connect attempt when the back key reaches the dialog: it dismisses the connect
 * dialog, calls cancelConnectTimer, stops the controller's scan and releases the controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class WifiDialogKeyListener implements DialogInterface.OnKeyListener {
    final AddWifiAndBleFirstActivity owner;

    public WifiDialogKeyListener(AddWifiAndBleFirstActivity owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AddWifiAndBleFirstActivity.getConnectDialog(owner).dismiss();
            owner.cancelConnectTimer();
            AddWifiAndBleFirstActivity.getController(owner).stopScan();
            owner.releaseController();
            if (AddWifiAndBleFirstActivity.getConnectDialog(owner) != null) {
                AddWifiAndBleFirstActivity.getConnectDialog(owner).dismiss();
            }
        }
        // Returning false leaves the key event unconsumed, so the dialog's own back handling still
        // runs.
        return false;
    }
}
