/*
 * On the back key in the BLE setup dialog, closes the connect dialog, cancels the connect timer,
 * stops scanning and releases the BLE controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

//自定义dialog监听
public final class BleSetKeyListener implements DialogInterface.OnKeyListener {
    final AddWifiDeviceSetBLEActivity mA;

    public BleSetKeyListener(AddWifiDeviceSetBLEActivity activity) {
        mA = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AddWifiDeviceSetBLEActivity.getConnectDialog(mA).dismiss();
            mA.cancelConnectTimer();
            AddWifiDeviceSetBLEActivity.getController(mA).stopScan();
            mA.releaseController();

            //蓝牙连接蓝牙弹窗
            if (AddWifiDeviceSetBLEActivity.getConnectDialog(mA) != null) {
                AddWifiDeviceSetBLEActivity.getConnectDialog(mA).dismiss();
            }
        }
        // Returning false leaves the key event unconsumed, so the dialog's own back handling still
        // runs after this cleanup.
        return false;
    }
}
