/*
 * Handles a button of a dialog on XH_S6_DetailActivity. It closes the disconnect dialog, releases
 * the controller, cancels the connect timer and closes the connect dialog, in that order.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class ResetDialogClickListener implements DialogInterface.OnClickListener {
    private final XH_S6_DetailActivity activity;

    public ResetDialogClickListener(XH_S6_DetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Each dialog is dismissed only if it exists, so the cleanup still runs when either dialog
        // was never created.
        if (XH_S6_DetailActivity.getDialogDeConnectd(this.activity) != null) {
            XH_S6_DetailActivity.getDialogDeConnectd(this.activity).dismiss();
        }
        this.activity.releaseController();
        this.activity.cancelConnectTimer();
        if (XH_S6_DetailActivity.getConnectDialog(this.activity) != null) {
            XH_S6_DetailActivity.getConnectDialog(this.activity).dismiss();
        }
    }
}
