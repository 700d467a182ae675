/*
 * Back-key listener for the BLE connect dialog on the Wi-Fi control detail screen. It closes the
 * dialog, cancels the connect timer, stops scanning and runs the activity's disconnect handling.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ControlDetailKeyListener implements DialogInterface.OnKeyListener {
    final WifiControlDetailActivity maw;
    public ControlDetailKeyListener(WifiControlDetailActivity aw) {
        maw =aw;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WifiControlDetailActivity.getConnectDialog(maw).dismiss();
            maw.cancelConnectTimer();
            WifiControlDetailActivity.getController(maw).stopScan();
            maw.onBleDisconnected();
            //蓝牙连接蓝牙弹窗
            if (WifiControlDetailActivity.getConnectDialog(maw) != null) {
                WifiControlDetailActivity.getConnectDialog(maw).dismiss();
            }
        }
        // False keeps the back event unconsumed, so the dialog still applies its own back
        // handling.
        return false;
    }
}
