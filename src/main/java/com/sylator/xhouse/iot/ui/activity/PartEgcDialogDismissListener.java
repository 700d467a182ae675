/*
 * Closes whichever dialog sent the click, for any of its buttons, and does nothing else.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class PartEgcDialogDismissListener implements DialogInterface.OnClickListener {
    final PartEGCActivity this$0;

    public PartEgcDialogDismissListener(PartEGCActivity partEGCActivity) {
        this.this$0 = partEGCActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
