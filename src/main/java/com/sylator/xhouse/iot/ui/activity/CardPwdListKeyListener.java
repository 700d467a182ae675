/*
 * Back-key handler for the card and password list's connect dialog. It tears down the connection
 * attempt by closing the dialog, cancelling the connect timer, stopping the controller's scan and
 * disconnecting. It returns false for every key, so the dialog's default key handling still runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class CardPwdListKeyListener implements DialogInterface.OnKeyListener {

    final Ble092CardPwdListActivity owner;

    public CardPwdListKeyListener(Ble092CardPwdListActivity ble092CardPwdListActivity) {
        this.owner = ble092CardPwdListActivity;
    }

    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Dialog key listeners get both the down and the up event of one press. This teardown can
        // therefore run twice for a single Back press.
        if (i == KeyEvent.KEYCODE_BACK) {
            Ble092CardPwdListActivity.getConnectDialog(this.owner).dismiss();
            this.owner.cancelConnectTimer();
            Ble092CardPwdListActivity.getController(this.owner).stopScan();
            Ble092CardPwdListActivity.disconnectController(this.owner);
            if (Ble092CardPwdListActivity.getConnectDialog(this.owner) != null) {
                Ble092CardPwdListActivity.getConnectDialog(this.owner).dismiss();
            }
        }
        return false;
    }
}
