/*
 * On a back press in the connect dialog of the Wi-Fi and BLE door screen, closes the dialog,
 * cancels the connect timer, releases the controller and then starts a new scan, so leaving the
 * dialog goes back to scanning.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

// 用户按了退出键，重新扫描
public final class WifiAndBleDoorBackKeyListener implements DialogInterface.OnKeyListener {
    final WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity;

    public WifiAndBleDoorBackKeyListener(WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity) {
        this.wifiAndBleSmartDoorDetailActivity = wifiAndBleSmartDoorDetailActivity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WifiAndBleSmartDoorDetailActivity.getConnectDialog(wifiAndBleSmartDoorDetailActivity).dismiss();
            wifiAndBleSmartDoorDetailActivity.cancelConnectTimer();
            wifiAndBleSmartDoorDetailActivity.releaseController();
            WifiAndBleSmartDoorDetailActivity.getController(wifiAndBleSmartDoorDetailActivity).startScan();
            if (WifiAndBleSmartDoorDetailActivity.getConnectDialog(wifiAndBleSmartDoorDetailActivity) != null) {
                WifiAndBleSmartDoorDetailActivity.getConnectDialog(wifiAndBleSmartDoorDetailActivity).dismiss();
            }
        }
        // Returning false leaves the event unconsumed, so the dialog's own back handling still
        // runs afterwards.
        return false;
    }
}
