/*
 * Handles a choice in one of the serial-settings dialogs of BleCamreaRateActivity. The listener
 * stores which setting the dialog edits, the position it applies to, and the option labels.
 * onClick forwards these to the matching static apply method, together with the tapped index.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final BleCamreaRateActivity activity;
    public final int position;
    public final String[] strs;

    /**
     * Argument order matters: index is the position, dialogType is the type.

     */
    public RateDialogClickListener(BleCamreaRateActivity bleCamreaRateActivity, int index, String[] options, int dialogType) {
        this.type = dialogType;
        this.activity = bleCamreaRateActivity;
        this.position = index;
        this.strs = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Type 0 means stop bits, 1 function, 2 data bits and 3 baud rate. Any other value,
        // negatives included, falls through to parity.
        switch (this.type) {
            case 0:
                // The "which" value is the index of the tapped item, so it is expected to select
                // an entry of strs.
                BleCamreaRateActivity.applyStopBits(this.activity, this.position, this.strs, which);
                return;
            case 1:
                BleCamreaRateActivity.applyFunction(this.activity, this.position, this.strs, which);
                return;
            case 2:
                BleCamreaRateActivity.applyDataBits(this.activity, this.position, this.strs, which);
                return;
            case 3:
                BleCamreaRateActivity.applyBaudRate(this.activity, this.position, this.strs, which);
                return;
            default:
                BleCamreaRateActivity.applyParity(this.activity, this.position, this.strs, which);
                return;
        }
    }
}
