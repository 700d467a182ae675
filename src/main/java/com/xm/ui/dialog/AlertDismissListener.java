/*
 * Dismiss listener for MyAlertDialog. It stops the dialog's count-down timer and then passes the
 * dismiss on to an optional caller listener.
 */
package com.xm.ui.dialog;

import android.content.DialogInterface;

import com.xm.ui.widget.dialog.MyAlertDialog;

/**
 * Closing a MyAlertDialog stops its cancel count-down, then tells the caller's listener (may be
 * null).
 */
public final class AlertDismissListener implements DialogInterface.OnDismissListener {
    public final MyAlertDialog alertDialog;
    public final DialogInterface.OnDismissListener listener;

    public AlertDismissListener(MyAlertDialog alertDialog, DialogInterface.OnDismissListener listener) {
        this.alertDialog = alertDialog;
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (alertDialog.countDownTimer != null) {
            alertDialog.countDownTimer.cancel();
            // Clearing the field means a later dismiss finds null and skips the cancel, and the
            // dialog no longer holds the finished timer.
            alertDialog.countDownTimer = null;
        }
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
