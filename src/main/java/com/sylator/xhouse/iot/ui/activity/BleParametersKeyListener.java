/*
 * Connect-dialog key listener for a BleParametersSetActivity. On the back key it dismisses the
 * dialog, cancels the connect timer, stops the controller's scan and then disconnects through the
 * activity, in that order.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BleParametersKeyListener implements DialogInterface.OnKeyListener {
    final BleParametersSetActivity owner;

    public BleParametersKeyListener(BleParametersSetActivity bleParametersSetActivity) {
        this.owner = bleParametersSetActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is the back key
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        BleParametersSetActivity.getConnectDialog(this.owner).dismiss();
        this.owner.cancelConnectTimer();
        BleParametersSetActivity.getController(this.owner).stopScan();
        BleParametersSetActivity.disconnectController(this.owner);
        if (BleParametersSetActivity.getConnectDialog(this.owner) != null) {
            BleParametersSetActivity.getConnectDialog(this.owner).dismiss();
            return false;
        }
        // Both paths return false, so the dialog's own back handling still runs.
        return false;
    }
}
