/*
 * Yes-button handler on the battery-voltage screen that tears down the connection: it dismisses
 * the disconnect dialog, disconnects the controller, cancels the connect timer and then dismisses
 * the connect dialog, skipping either dialog when it is null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

final
public class BatteryExitListener implements DialogInterface.OnClickListener {

    final BatteryVoltageActivity owner;

    public BatteryExitListener(BatteryVoltageActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        if (BatteryVoltageActivity.getDialogDeConnectd(owner) != null)
            BatteryVoltageActivity.getDialogDeConnectd(owner).dismiss();
        BatteryVoltageActivity.disconnectController(owner);
        owner.cancelConnectTimer();
        if (BatteryVoltageActivity.getConnectDialog(owner) != null)
            BatteryVoltageActivity.getConnectDialog(owner).dismiss();
    }
}
