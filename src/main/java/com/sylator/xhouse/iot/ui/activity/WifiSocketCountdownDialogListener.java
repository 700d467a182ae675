/*
 * Cancels a pending connection on the socket countdown screen when a dialog button is clicked. It
 * dismisses the disconnect dialog if one is held, disconnects the controller, cancels the connect
 * timer, and then dismisses the connect dialog if one is held.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class WifiSocketCountdownDialogListener implements DialogInterface.OnClickListener {

    final WifiSocketCountdownActivity wifiSocketCountdownActivity;

    public WifiSocketCountdownDialogListener(WifiSocketCountdownActivity socketCountdownActivity) {
        wifiSocketCountdownActivity = socketCountdownActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Null checks let the click work whether or not each dialog exists.
        if (WifiSocketCountdownActivity.getDialogDeConnectd(wifiSocketCountdownActivity) != null) {
            WifiSocketCountdownActivity.getDialogDeConnectd(wifiSocketCountdownActivity).dismiss();
        }
        WifiSocketCountdownActivity.disconnectController(wifiSocketCountdownActivity);
        wifiSocketCountdownActivity.cancelConnectTimer();

        if (null != WifiSocketCountdownActivity.getConnectDialog(wifiSocketCountdownActivity)) {
            WifiSocketCountdownActivity.getConnectDialog(wifiSocketCountdownActivity).dismiss();
        }
    }
}
