/*
 * Dialog button handler for the Wi‑Fi/BLE add screen that tears down an attempted connection
 * whichever button was pressed, since the button index is ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class AddWifiAndBleDialogClickListener implements DialogInterface.OnClickListener {
    private final AddWifiAndBleFirstActivity activity;

    public AddWifiAndBleDialogClickListener(AddWifiAndBleFirstActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Each dialog is null-checked on its own, so this works whether neither, one or both
        // dialogs exist.
        if (AddWifiAndBleFirstActivity.getDialogDeConnectd(this.activity) != null) {
            AddWifiAndBleFirstActivity.getDialogDeConnectd(this.activity).dismiss();
        }
        // Releasing the controller and cancelling the timer come before closing the connect
        // dialog, so the timer cannot act again once the connection is gone.
        this.activity.releaseController();
        this.activity.cancelConnectTimer();
        if (AddWifiAndBleFirstActivity.getConnectDialog(this.activity) != null) {
            AddWifiAndBleFirstActivity.getConnectDialog(this.activity).dismiss();
        }
    }
}
