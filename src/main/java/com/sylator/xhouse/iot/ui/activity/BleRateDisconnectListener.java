/*
 * Dialog button handler on the BLE rate screen that closes the disconnect dialog if present,
 * disconnects BLE, cancels the connect timer and closes the connect dialog if present.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class BleRateDisconnectListener implements DialogInterface.OnClickListener {
    final BleCamreaRateActivity activity;

    public BleRateDisconnectListener(BleCamreaRateActivity bleCamreaRateActivity) {
        this.activity = bleCamreaRateActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both dialogs are null-checked, so this works whether or not either one was ever created.
        if (BleCamreaRateActivity.getDialogDeConnectd(activity) != null) {
            BleCamreaRateActivity.getDialogDeConnectd(activity).dismiss();
        }
        BleCamreaRateActivity.disconnectBle(activity);
        activity.cancelConnectTimer();
        if (BleCamreaRateActivity.getConnectDialog(activity) != null) {
            BleCamreaRateActivity.getConnectDialog(activity).dismiss();
        }
    }
}
