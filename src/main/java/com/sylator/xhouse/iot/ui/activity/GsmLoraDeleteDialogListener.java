/*
 * Click handler for a delete-confirmation dialog in GsmLoraAlarmPhoneActivity, bound to one list
 * position. Cancel closes the dialog, and OK shows a progress dialog and sends a delete request
 * for the phone number at that position.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class GsmLoraDeleteDialogListener implements DeviceSetDialog.DialogListener {
    final GsmLoraAlarmPhoneActivity owner;
    /**
     * Index into the owner's mlist, read only when OK is pressed, so the list must still hold that
     * position then.
     */
    final int position;

    public GsmLoraDeleteDialogListener(GsmLoraAlarmPhoneActivity gsmLoraAlarmPhoneActivity, int position) {
        this.owner = gsmLoraAlarmPhoneActivity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            this.owner.delDialog.dismiss();
        } else if (id == R.id.dialog_ok) {
            this.owner.showProDialog();
            // The request carries the owner's mHandler, ids, token, the SMS_PHONE_PUSH type and
            // the entry's phoneNumber; the dialog itself is not dismissed here.
            ApiRequests.deleteAlarmReceive(2, this.owner, this.owner.mHandler, GsmLoraAlarmPhoneActivity.getUserId(this.owner), GsmLoraAlarmPhoneActivity.getDeviceId(this.owner), GsmLoraAlarmPhoneActivity.getToken(this.owner), "SMS_PHONE_PUSH", this.owner.mlist.get(this.position).phoneNumber, this.owner.TAG);
        }
    }
}
