package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Cancels the connection attempt when back is pressed while the connect dialog is open.
 */
public final class BleDiscriminateKeyListener implements DialogInterface.OnKeyListener {
    final BleDiscriminateActivity owner;

    public BleDiscriminateKeyListener(BleDiscriminateActivity bleDiscriminateActivity) {
        this.owner = bleDiscriminateActivity;
    }

    /**
     * Key-down and key-up of back both arrive here; the teardown runs only on key-up.
     * Returning false lets the dialog handle the key too.
     */
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is the back key
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        BleDiscriminateActivity.getConnectDialog(this.owner).dismiss();
        this.owner.cancelConnectTimer();
        BleDiscriminateActivity.disconnect(this.owner);
        BleDiscriminateActivity.getController(this.owner).isConnected();
        if (BleDiscriminateActivity.getConnectDialog(this.owner) != null) {
            BleDiscriminateActivity.getConnectDialog(this.owner).dismiss();
            return false;
        }
        return false;
    }
}
