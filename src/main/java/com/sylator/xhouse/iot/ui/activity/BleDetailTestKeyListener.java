/*
 * On Back over the connect dialog of a Ble4DetailTestActivity, closes the dialog, cancels the
 * connect timer, disconnects the controller and then releases it. It returns false, so the key
 * event is not consumed and other keys pass through untouched.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * BLE设备测试界面连接对话框返回键监听器
 */
public final class BleDetailTestKeyListener implements DialogInterface.OnKeyListener {

    final Ble4DetailTestActivity host;

    public BleDetailTestKeyListener(Ble4DetailTestActivity host) {
        this.host = host;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Ble4DetailTestActivity.getConnectDialog(host).dismiss();
            host.cancelConnectTimer();
            Ble4DetailTestActivity.getController(host).disconnect();
            host.releaseController();
            if (Ble4DetailTestActivity.getConnectDialog(host) != null) {
                Ble4DetailTestActivity.getConnectDialog(host).dismiss();
            }
        }
        return false;
    }
}
