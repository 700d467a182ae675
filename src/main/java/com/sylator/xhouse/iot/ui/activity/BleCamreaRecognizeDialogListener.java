/*
 * Dialog click handler for BleCamreaRecognizeActivity. It closes the disconnect dialog, resets the
 * connection through the activity, cancels the connect timer and closes the connect dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class BleCamreaRecognizeDialogListener implements DialogInterface.OnClickListener {
    final BleCamreaRecognizeActivity this$0;

    public BleCamreaRecognizeDialogListener(BleCamreaRecognizeActivity bleCamreaRecognizeActivity) {
        this.this$0 = bleCamreaRecognizeActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Each dialog is dismissed only when it exists, while the reset and the timer cancel
        // always run.
        if (BleCamreaRecognizeActivity.getDialogDeConnectd(this.this$0) != null) {
            BleCamreaRecognizeActivity.getDialogDeConnectd(this.this$0).dismiss();
        }
        BleCamreaRecognizeActivity.resetConnection(this.this$0);
        this.this$0.cancelConnectTimer();
        if (BleCamreaRecognizeActivity.getConnectDialog(this.this$0) != null) {
            BleCamreaRecognizeActivity.getConnectDialog(this.this$0).dismiss();
        }
    }
}
