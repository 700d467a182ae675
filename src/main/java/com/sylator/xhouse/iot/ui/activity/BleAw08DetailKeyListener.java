/*
 * Connect-dialog key listener for a BleAW08DetailActivity. On the back key it dismisses the
 * dialog, cancels the connect timer, releases the controller and then disconnects it, in that
 * order.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BleAw08DetailKeyListener implements DialogInterface.OnKeyListener {
    final BleAW08DetailActivity owner;

    public BleAw08DetailKeyListener(BleAW08DetailActivity bleAW08DetailActivity) {
        this.owner = bleAW08DetailActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is the back key
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        BleAW08DetailActivity.getConnectDialog(this.owner).dismiss();
        this.owner.cancelConnectTimer();
        this.owner.releaseController();
        BleAW08DetailActivity.getController(this.owner).disconnect();
        if (BleAW08DetailActivity.getConnectDialog(this.owner) != null) {
            BleAW08DetailActivity.getConnectDialog(this.owner).dismiss();
            return false;
        }
        // Every path returns false, so the dialog still gets the back key after this teardown.
        return false;
    }
}
