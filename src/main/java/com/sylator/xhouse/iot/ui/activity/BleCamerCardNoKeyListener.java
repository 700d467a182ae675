/*
 * Lets the back key on the connection dialog abort a Bluetooth connection attempt: the dialog
 * closes, the connect timer stops, the link is dropped and scanning starts again. False is
 * returned for every key, including back, so the event is never consumed and the dialog's default
 * key handling still runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BleCamerCardNoKeyListener implements DialogInterface.OnKeyListener {
    final BleCamerCardNoAddActivity activity;

    public BleCamerCardNoKeyListener(BleCamerCardNoAddActivity bleCamerCardNoAddActivity) {
        this.activity = bleCamerCardNoAddActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is the back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BleCamerCardNoAddActivity.getConnectDialog(this.activity).dismiss();
            this.activity.cancelConnectTimer();
            BleCamerCardNoAddActivity.disconnectBle(this.activity);
            BleCamerCardNoAddActivity.getController(this.activity).startScan();
            if (BleCamerCardNoAddActivity.getConnectDialog(this.activity) != null) {
                BleCamerCardNoAddActivity.getConnectDialog(this.activity).dismiss();
            }
        }
        return false;
    }
}
