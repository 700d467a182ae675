/*
 * Handles the delete tap on a bound-phone row. It dismisses any confirmation dialog the owner
 * still holds, builds a prompt from the alarm_del_phone_msg string plus the row's phone number and
 * a question mark, and shows a new DeviceOptionDialog whose confirm action is a
 * DeletePhoneConfirmListener for the same position.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.gsm.GsmLoraBindPhoneListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

/**
 * Receives the delete click for a bound phone row and opens the confirmation dialog
 * in LoraOffLineRemindActivity.
 */
public final class BindPhoneDeleteListener implements GsmLoraBindPhoneListAdapter.DelPhone {
    final OffLineRemindHandler handler;


    public BindPhoneDeleteListener(OffLineRemindHandler handler) {
        this.handler = handler;
    }

    @Override
    public void delonClick(int pos) {
        // The owner keeps only one delete dialog in delDialog, so the old one is closed before its
        // reference is replaced.
        if (handler.owner.delDialog != null) {
            handler.owner.delDialog.dismiss();
            handler.owner.delDialog = null;
        }
        StringBuilder msg = new StringBuilder();
        msg.append(handler.owner.getResources().getString(R.string.alarm_del_phone_msg));
        // pos indexes owner.mlist directly, so it must be a valid row index there; a number 123
        // ends the prompt with "123?".
        msg.append(handler.owner.mlist.get(pos).phoneNumber).append("?");
        handler.owner.delDialog = new DeviceOptionDialog(26, handler.owner.getResources().getString(R.string.alarm_del_phone_msg), msg.toString(), handler.owner, R.style.DialogTheme,
                new DeletePhoneConfirmListener(handler.owner, pos));
        handler.owner.delDialog.setCancelable(true);
        // The back key can cancel the dialog, but a touch outside it cannot.
        handler.owner.delDialog.setCanceledOnTouchOutside(false);
        handler.owner.delDialog.show();
    }
}
