/*
 * Handles keys on the card-copy connect dialog. The back key dismisses the dialog and ends the
 * connection attempt by cancelling the connect timer, stopping the controller's scan and
 * disconnecting the controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class CopyCardDialogKeyListener implements DialogInterface.OnKeyListener {
    final CopyCardListActivity activity;

    public CopyCardDialogKeyListener(CopyCardListActivity copyCardListActivity) {
        this.activity = copyCardListActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Dialog key listeners get both down and up events, so this
        // teardown runs twice per press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CopyCardListActivity copyCardListActivity = this.activity;
            // Called without a null check, so connectDialog must be set whenever this listener is
            // attached.
            copyCardListActivity.connectDialog.dismiss();
            copyCardListActivity.cancelConnectTimer();
            copyCardListActivity.controller.stopScan();
            CopyCardListActivity.disconnectController(copyCardListActivity);
            if (copyCardListActivity.connectDialog != null) {
                copyCardListActivity.connectDialog.dismiss();
            }
        }
        // Returning false leaves the key unconsumed, so the dialog's own back handling still runs.
        return false;
    }
}
