/*
 * Key listener for the BLE progress dialog of WifiRfBleControlDetailActivity. On Back it dismisses
 * the dialog and cancels the connect timer, then stops the scan and resets the activity's BLE
 * status instead of disconnecting.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class WifiRfBleControlKeyListener implements DialogInterface.OnKeyListener {
    final WifiRfBleControlDetailActivity this$0;

    public WifiRfBleControlKeyListener(WifiRfBleControlDetailActivity wifiRfBleControlDetailActivity) {
        this.this$0 = wifiRfBleControlDetailActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back key closes the dialog and stops the BLE connection attempt
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WifiRfBleControlDetailActivity.getProgressDialog(this.this$0).dismiss();
            this.this$0.cancelConnectTimer();
            WifiRfBleControlDetailActivity.getBleHelper(this.this$0).stopScan();
            this.this$0.resetBleStatus();
            if (WifiRfBleControlDetailActivity.getProgressDialog(this.this$0) != null) {
                WifiRfBleControlDetailActivity.getProgressDialog(this.this$0).dismiss();
            }
        }
        // Returning false leaves the event unconsumed, so the dialog's default Back handling still
        // follows; other keys are untouched.
        return false;
    }
}
