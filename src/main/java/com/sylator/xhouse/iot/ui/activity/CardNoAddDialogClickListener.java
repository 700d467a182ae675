/*
 * Handles a dialog button on the card-number-add screen by dismissing the dialog from
 * getDialogDeConnectd, dropping the BLE link, cancelling the connect timer and dismissing the
 * connect dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class CardNoAddDialogClickListener implements DialogInterface.OnClickListener {
    final BleCamerCardNoAddActivity activity;

    public CardNoAddDialogClickListener(BleCamerCardNoAddActivity bleCamerCardNoAddActivity) {
        this.activity = bleCamerCardNoAddActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each dialog is dismissed only if the activity currently holds one, so the listener works
        // whether or not those dialogs were ever created.
        if (BleCamerCardNoAddActivity.getDialogDeConnectd(this.activity) != null) {
            BleCamerCardNoAddActivity.getDialogDeConnectd(this.activity).dismiss();
        }
        BleCamerCardNoAddActivity.disconnectBle(this.activity);
        this.activity.cancelConnectTimer();
        if (BleCamerCardNoAddActivity.getConnectDialog(this.activity) != null) {
            BleCamerCardNoAddActivity.getConnectDialog(this.activity).dismiss();
        }
    }
}
