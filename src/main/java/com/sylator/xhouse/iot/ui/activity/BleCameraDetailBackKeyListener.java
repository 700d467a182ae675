/*
 * Handles Back on the BLE camera detail progress dialog. In order, it dismisses the dialog, stops
 * scanning, stops the timer and disconnects the BLE client.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BleCameraDetailBackKeyListener implements DialogInterface.OnKeyListener {
    final BleCameraDetailActivity activity;

    public BleCameraDetailBackKeyListener(BleCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BleCameraDetailActivity.getProgressDialog(this.activity).dismiss();
            this.activity.stopScan();
            this.activity.stopTimer();
            BleCameraDetailActivity.getBleClient(this.activity).disconnect();

            if (BleCameraDetailActivity.getProgressDialog(this.activity) != null)
                BleCameraDetailActivity.getProgressDialog(this.activity).dismiss();
        }
        // Returning false leaves the key event unconsumed, so the dialog's default Back handling
        // still runs after this cleanup.
        return false;
    }
}
