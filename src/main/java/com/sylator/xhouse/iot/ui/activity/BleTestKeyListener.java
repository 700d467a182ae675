/*
 * Lets the back key cancel a pending connection on the BLE test screen by closing the connect
 * dialog, cancelling the connect timer, disconnecting BLE and starting a new scan through the
 * controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BleTestKeyListener implements DialogInterface.OnKeyListener {
    final BleTestDetailActivity activity;

    public BleTestKeyListener(BleTestDetailActivity bleTestDetailActivity) {
        this.activity = bleTestDetailActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // KEYCODE_BACK
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the down event of one press runs this block.
            BleTestDetailActivity.getConnectDialog(this.activity).dismiss();
            this.activity.cancelConnectTimer();
            this.activity.disconnectBle();
            // Unlike a plain abort, the controller scans again after the disconnect.
            BleTestDetailActivity.getController(this.activity).startScan();
            if (BleTestDetailActivity.getConnectDialog(this.activity) != null) {
                BleTestDetailActivity.getConnectDialog(this.activity).dismiss();
            }
        }
        // Returning false does not consume the key, so other handling of the back press still
        // runs.
        return false;
    }
}
