/*
 * Runs when the user answers the parameters screen's disconnect dialog. It closes that dialog,
 * disconnects the controller and cancels the connect timer. It then closes the connect dialog when
 * one exists.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class BleParametersResetDialogListener implements DialogInterface.OnClickListener {
    final BleParametersSetActivity bleParametersSetActivity;

    public BleParametersResetDialogListener(BleParametersSetActivity bleParametersSetActivity) {
        this.bleParametersSetActivity = bleParametersSetActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (BleParametersSetActivity.getDialogDeConnectd(bleParametersSetActivity) != null) {
            BleParametersSetActivity.getDialogDeConnectd(bleParametersSetActivity).dismiss();
        }
        // The disconnect runs before the timer is cancelled.
        BleParametersSetActivity.disconnectController(bleParametersSetActivity);
        bleParametersSetActivity.cancelConnectTimer();
        if (BleParametersSetActivity.getConnectDialog(bleParametersSetActivity) != null) {
            BleParametersSetActivity.getConnectDialog(bleParametersSetActivity).dismiss();
        }
    }
}
