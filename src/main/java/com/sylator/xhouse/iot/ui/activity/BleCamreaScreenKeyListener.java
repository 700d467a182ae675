/*
 * On Back over the connect dialog of a BleCamreaScreenDistryActivity, closes the dialog, cancels
 * the connect timer and resets the connection. It returns false, so the key event is not consumed
 * and still reaches the dialog's default handling.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 蓝牙摄像头屏幕配网界面连接对话框返回键监听器
 */
public final class BleCamreaScreenKeyListener implements DialogInterface.OnKeyListener {

    final BleCamreaScreenDistryActivity host;

    public BleCamreaScreenKeyListener(BleCamreaScreenDistryActivity host) {
        this.host = host;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BleCamreaScreenDistryActivity.getConnectDialog(host).dismiss();
            host.cancelConnectTimer();
            BleCamreaScreenDistryActivity.resetConnection(host);
            BleCamreaScreenDistryActivity.getController(host).isConnected();
            if (BleCamreaScreenDistryActivity.getConnectDialog(host) != null) {
                BleCamreaScreenDistryActivity.getConnectDialog(host).dismiss();
            }
        }
        return false;
    }
}
