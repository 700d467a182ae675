/*
 * Yes-button handler on the Wi-Fi control detail screen: it dismisses the disconnect dialog, runs
 * the owner's BLE-disconnected handling, cancels the connect timer and then dismisses the connect
 * dialog, skipping null dialogs.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

final
public class ExitDialogClickListener implements DialogInterface.OnClickListener {

    final WifiControlDetailActivity owner;

    public ExitDialogClickListener(WifiControlDetailActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        if (WifiControlDetailActivity.getDialogDeConnectd(owner) != null)
            WifiControlDetailActivity.getDialogDeConnectd(owner).dismiss();

        owner.onBleDisconnected();
        owner.cancelConnectTimer();

        if (WifiControlDetailActivity.getConnectDialog(owner) != null)
            WifiControlDetailActivity.getConnectDialog(owner).dismiss();
    }
}
