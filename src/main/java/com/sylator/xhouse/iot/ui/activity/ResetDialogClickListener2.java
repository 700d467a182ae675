/*
 * Dialog button handler that returns the screen to a disconnected state. It dismisses the
 * disconnected dialog, resets the BLE status, cancels the connect timer and dismisses the connect
 * dialog. Each dialog is dismissed only when it is non-null; the reset and cancel always run.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class ResetDialogClickListener2 implements DialogInterface.OnClickListener {
    final WifiRfBleControlDetailActivity activity;
    public ResetDialogClickListener2(WifiRfBleControlDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (WifiRfBleControlDetailActivity.getDialogDeConnectd(activity) != null) {
            WifiRfBleControlDetailActivity.getDialogDeConnectd(activity).dismiss();
        }
        activity.resetBleStatus();
        activity.cancelConnectTimer();
        if (WifiRfBleControlDetailActivity.getConnectDialog(activity) != null) {
            WifiRfBleControlDetailActivity.getConnectDialog(activity).dismiss();
        }
    }
}
