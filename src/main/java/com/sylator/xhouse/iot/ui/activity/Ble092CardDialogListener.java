/*
 * Dialog button handler for the BLE 092 card list. It dismisses the disconnect dialog if one
 * exists, releases the controller through the activity, and cancels the connect timer.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class Ble092CardDialogListener implements DialogInterface.OnClickListener {
    final Ble092CardListActivity this$0;

    public Ble092CardDialogListener(Ble092CardListActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if(Ble092CardListActivity.getDialogDeConnectd(this.this$0) != null) {
            Ble092CardListActivity.getDialogDeConnectd(this.this$0).dismiss();
        }

        Ble092CardListActivity.releaseController(this.this$0);
        this.this$0.cancelConnectTimer();
    }
}
