package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class BleCamreaRecognizeDialogListener implements DialogInterface.OnClickListener {
    final BleCamreaRecognizeActivity this$0;

    public BleCamreaRecognizeDialogListener(BleCamreaRecognizeActivity bleCamreaRecognizeActivity) {
        this.this$0 = bleCamreaRecognizeActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (BleCamreaRecognizeActivity.access$getDialogDeConnectd(this.this$0) != null) {
            BleCamreaRecognizeActivity.access$getDialogDeConnectd(this.this$0).dismiss();
        }
        BleCamreaRecognizeActivity.access$resetConnection(this.this$0);
        this.this$0.cancelConnectTimer();
        if (BleCamreaRecognizeActivity.access$getConnectDialog(this.this$0) != null) {
            BleCamreaRecognizeActivity.access$getConnectDialog(this.this$0).dismiss();
        }
    }
}
