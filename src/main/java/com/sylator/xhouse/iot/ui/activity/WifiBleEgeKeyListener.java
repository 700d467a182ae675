/*
 * Key listener for the BLE progress dialog of WifiBleEGEDetailActivity. On Back it dismisses the
 * dialog, cancels the connect timer, disconnects and closes the BLE helper, in that order.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class WifiBleEgeKeyListener implements DialogInterface.OnKeyListener {
    final WifiBleEGEDetailActivity this$0;

    public WifiBleEgeKeyListener(WifiBleEGEDetailActivity wifiBleEGEDetailActivity) {
        this.this$0 = wifiBleEGEDetailActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back key closes the dialog and stops the BLE connection attempt
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WifiBleEGEDetailActivity.getProgressDialog(this.this$0).dismiss();
            this.this$0.cancelConnectTimer();
            this.this$0.disconnectBle();
            WifiBleEGEDetailActivity.getBleHelper(this.this$0).close();
            if (WifiBleEGEDetailActivity.getProgressDialog(this.this$0) != null) {
                WifiBleEGEDetailActivity.getProgressDialog(this.this$0).dismiss();
            }
        }
        // Returning false leaves every key event unconsumed, so the dialog's own Back handling
        // still runs after the cleanup above.
        return false;
    }
}
