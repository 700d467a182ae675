/*
 * Dialog button handler that closes the activity's dialog, resets its connection and starts
 * connecting again, then also closes its set dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class BleCameraSetClickListener implements DialogInterface.OnClickListener {
    final BleCameraSetActivity activity;

    public BleCameraSetClickListener(BleCameraSetActivity bleCameraSetActivity) {
        this.activity = bleCameraSetActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each dialog is null-checked, and the reset and reconnect run whether or not either
        // dialog exists.
        if (BleCameraSetActivity.getDialog(this.activity) != null) {
            BleCameraSetActivity.getDialog(this.activity).dismiss();
        }
        // resetConnection runs before startConnecting, so the new attempt begins from a reset
        // state.
        BleCameraSetActivity.resetConnection(this.activity);
        this.activity.startConnecting();
        if (BleCameraSetActivity.getSetDialog(this.activity) != null) {
            BleCameraSetActivity.getSetDialog(this.activity).dismiss();
        }
    }
}
