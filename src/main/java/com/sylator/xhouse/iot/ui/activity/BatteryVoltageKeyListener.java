/*
 * Handles keys on the battery-voltage connect dialog. Back dismisses the dialog, cancels the
 * connect timer, stops the controller's scan and disconnects; any other key is ignored. It returns
 * false in both cases, so the dialog's own key handling still runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BatteryVoltageKeyListener implements DialogInterface.OnKeyListener {
    final BatteryVoltageActivity owner;

    public BatteryVoltageKeyListener(BatteryVoltageActivity batteryVoltageActivity) {
        this.owner = batteryVoltageActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        BatteryVoltageActivity.getConnectDialog(this.owner).dismiss();
        this.owner.cancelConnectTimer();
        BatteryVoltageActivity.getController(this.owner).stopScan();
        BatteryVoltageActivity.disconnectController(this.owner);
        if (BatteryVoltageActivity.getConnectDialog(this.owner) != null) {
            BatteryVoltageActivity.getConnectDialog(this.owner).dismiss();
        }
        return false;
    }
}
