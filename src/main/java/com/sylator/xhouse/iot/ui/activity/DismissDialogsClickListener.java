/*
 * Dialog button listener on the timer list screen that abandons a connection attempt. It dismisses
 * the disconnect dialog if one exists, resets the activity's controller and cancels the connect
 * timer, then dismisses the connect dialog if one exists, so either dialog may be null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class DismissDialogsClickListener implements DialogInterface.OnClickListener {
    final WifiDeviceTimerListActivity activity;

    public DismissDialogsClickListener(WifiDeviceTimerListActivity wifiDeviceTimerListActivity) {
        this.activity = wifiDeviceTimerListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (WifiDeviceTimerListActivity.getDialogDeConnectd(this.activity) != null) {
            WifiDeviceTimerListActivity.getDialogDeConnectd(this.activity).dismiss();
        }
        WifiDeviceTimerListActivity.resetController(this.activity);
        this.activity.cancelConnectTimer();
        if (WifiDeviceTimerListActivity.getConnectDialog(this.activity) != null) {
            WifiDeviceTimerListActivity.getConnectDialog(this.activity).dismiss();
        }
    }

}
