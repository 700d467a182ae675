/*
 * Dialog click handler for BleCameraDetailActivity. It closes the disconnect dialog if present,
 * disconnects Bluetooth, cancels the connect timer, and closes the connect dialog if present.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class BleCameraDetailDialogListener implements DialogInterface.OnClickListener {
    final BleCameraDetailActivity this$0;

    public BleCameraDetailDialogListener(BleCameraDetailActivity bleCameraDetailActivity) {
        this.this$0 = bleCameraDetailActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both dialogs are checked for null, so the click still works when either was never
        // created.
        if (BleCameraDetailActivity.access$getDialogDeConnectd(this.this$0) != null) {
            BleCameraDetailActivity.access$getDialogDeConnectd(this.this$0).dismiss();
        }
        this.this$0.disconnectBle();
        this.this$0.cancelConnectTimer();
        if (BleCameraDetailActivity.access$getConnectDialog(this.this$0) != null) {
            BleCameraDetailActivity.access$getConnectDialog(this.this$0).dismiss();
        }
    }
}
