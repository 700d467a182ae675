/*
 * Dialog button handler on the SM05W02 detail screen. It closes the disconnected dialog, marks the
 * BLE link offline, stops the connect timer and closes the connect dialog. The button index i is
 * ignored, so every button does the same.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class WifiSM05W02DetailDialogClickListener
        implements DialogInterface.OnClickListener {

    public WifiSM05W02DetailDialogClickListener(WifiSM05W02DetailActivity wifiSM05W02DetailActivity) {
        super();
        outer = wifiSM05W02DetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        if (WifiSM05W02DetailActivity.getDialogDeConnected(outer) != null)
            WifiSM05W02DetailActivity.getDialogDeConnected(outer).dismiss();
        outer.setBleOffline();
        outer.cancelConnectTimer();

        if (WifiSM05W02DetailActivity.getConnectDialog(outer) != null)
            WifiSM05W02DetailActivity.getConnectDialog(outer).dismiss();
    }

    final WifiSM05W02DetailActivity outer;
}
