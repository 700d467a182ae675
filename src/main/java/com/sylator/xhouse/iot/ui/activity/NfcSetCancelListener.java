/*
 * Finishes the NFC setup activity whenever the dialog it is attached to is cancelled, so
 * cancelling that dialog also leaves the screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class NfcSetCancelListener implements DialogInterface.OnCancelListener {
    final NfcSetActivity activity;

    public NfcSetCancelListener(NfcSetActivity nfcSetActivity) {
        this.activity = nfcSetActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
