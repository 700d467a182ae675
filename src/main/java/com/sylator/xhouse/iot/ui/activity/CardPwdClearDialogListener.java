/*
 * Dialog button handler on the card and password list screen: it dismisses the disconnected dialog
 * if one exists, disconnects the controller through a static helper and cancels the connect timer,
 * whatever button was pressed.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class CardPwdClearDialogListener implements DialogInterface.OnClickListener {

    final Ble092CardPwdListActivity ble092CardPwdListActivity;

    public CardPwdClearDialogListener(Ble092CardPwdListActivity activity) {
        ble092CardPwdListActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(Ble092CardPwdListActivity.getDialogDeConnectd(ble092CardPwdListActivity)!=null){
            Ble092CardPwdListActivity.getDialogDeConnectd(ble092CardPwdListActivity).dismiss();
        }
        Ble092CardPwdListActivity.disconnectController(ble092CardPwdListActivity);
        ble092CardPwdListActivity.cancelConnectTimer();
    }
}
