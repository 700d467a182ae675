/*
 * On the back key, stops the timer screen's connection attempt. It dismisses the connect dialog,
 * cancels the connect timer, and stops the controller's scan before resetting the controller.
 * Returning false leaves the key to the dialog's normal handling, so back still acts as usual.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class WifiTimerBackKeyListener implements DialogInterface.OnKeyListener {
    final WifiDeviceTimerListActivity wifiDeviceTimerListActivity;

    public WifiTimerBackKeyListener(WifiDeviceTimerListActivity wifiDeviceTimerListActivity) {
        this.wifiDeviceTimerListActivity = wifiDeviceTimerListActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Both key-down and key-up reach onKey, so this block can run for each of them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WifiDeviceTimerListActivity.getConnectDialog(wifiDeviceTimerListActivity).dismiss();
            wifiDeviceTimerListActivity.cancelConnectTimer();

            // The scan is stopped on the current controller before resetController runs.
            WifiDeviceTimerListActivity.getController(wifiDeviceTimerListActivity).stopScan();
            WifiDeviceTimerListActivity.resetController(wifiDeviceTimerListActivity);

            if (WifiDeviceTimerListActivity.getConnectDialog(wifiDeviceTimerListActivity) != null) {
                WifiDeviceTimerListActivity.getConnectDialog(wifiDeviceTimerListActivity).dismiss();
            }
        }
        return false;
    }
}
