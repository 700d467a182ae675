/*
 * Dialog button handler on the BLE card log screen that closes the disconnect dialog if present,
 * disconnects BLE, cancels the connect timer and closes the connect dialog if present.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class DisconnectDialogListener implements DialogInterface.OnClickListener {
    final BleCamerCardLogActivity activity;

    public DisconnectDialogListener(BleCamerCardLogActivity bleCamerCardLogActivity) {
        this.activity = bleCamerCardLogActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both dialogs are null-checked, so this works whether or not either one was ever created.
        if (BleCamerCardLogActivity.getDialogDeConnectd(activity) != null) {
            BleCamerCardLogActivity.getDialogDeConnectd(activity).dismiss();
        }
        BleCamerCardLogActivity.disconnectBle(activity);
        activity.cancelConnectTimer();
        if (BleCamerCardLogActivity.getConnectDialog(activity) != null) {
            BleCamerCardLogActivity.getConnectDialog(activity).dismiss();
        }
    }
}
