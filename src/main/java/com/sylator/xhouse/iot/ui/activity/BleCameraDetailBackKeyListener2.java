/*
 * Watches keys on the BLE camera detail connect dialog; a back press closes the dialog, cancels
 * the connect timer and disconnects Bluetooth, so no attempt keeps running after the user backs
 * out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

// 连接弹框返回键监听
public final class BleCameraDetailBackKeyListener2 implements DialogInterface.OnKeyListener {
    final BleCameraDetailActivity activity;

    public BleCameraDetailBackKeyListener2(BleCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BleCameraDetailActivity.getConnectDialog(activity).dismiss();
            activity.cancelConnectTimer();
            activity.disconnectBle();
            BleCameraDetailActivity.getController(activity).isConnected();
            if (BleCameraDetailActivity.getConnectDialog(activity) != null) {
                BleCameraDetailActivity.getConnectDialog(activity).dismiss();
            }
        }
        // Returning false leaves the key event unconsumed, so the dialog's default back handling
        // still runs.
        return false;
    }
}
