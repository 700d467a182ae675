/*
 * Dialog click handler for BleParametersSetListActivity. It dismisses the disconnect dialog if it
 * exists, disconnects Bluetooth, cancels the connect timer, then dismisses the connect dialog if
 * it exists.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class BleParametersDialogListener3 implements DialogInterface.OnClickListener {
    final BleParametersSetListActivity this$0;

    public BleParametersDialogListener3(BleParametersSetListActivity bleParametersSetListActivity) {
        this.this$0 = bleParametersSetListActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (BleParametersSetListActivity.access$getDialogDeConnectd(this.this$0) != null) {
            BleParametersSetListActivity.access$getDialogDeConnectd(this.this$0).dismiss();
        }
        // The disconnect and the timer cancel run even when neither dialog exists.
        BleParametersSetListActivity.access$disconnectBle(this.this$0);
        this.this$0.cancelConnectTimer();
        if (BleParametersSetListActivity.access$getConnectDialog(this.this$0) != null) {
            BleParametersSetListActivity.access$getConnectDialog(this.this$0).dismiss();
        }
    }
}
