/*
 * Lets the back key on BleCameraSetActivity's progress dialog abort a BLE connection by dismissing
 * the dialog, disconnecting and cancelling the connect timer.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BleCameraSetKeyListener implements DialogInterface.OnKeyListener {
    private final BleCameraSetActivity owner;



    public BleCameraSetKeyListener(BleCameraSetActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BleCameraSetActivity.getProDialog(owner).dismiss();
            BleCameraSetActivity.disconnectBle(owner);
            owner.cancelConnectTimer();
            BleCameraSetActivity.getController(owner).isConnected();
            if (BleCameraSetActivity.getProDialog(owner) != null) {
                BleCameraSetActivity.getProDialog(owner).dismiss();
            }
        }
        // Returning false leaves the key unconsumed, so the dialog's own back handling still runs.
        return false;
    }
}
