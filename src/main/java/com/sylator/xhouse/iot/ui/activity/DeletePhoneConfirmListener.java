/*
 * Handles the buttons of the dialog that confirms deleting one phone number from
 * LoraOffLineRemindActivity's list. Cancel closes the dialog. OK shows a progress dialog and sends
 * a delete request for that number under the SMS_PHONE_PUSH type, and the reply goes to the
 * activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class DeletePhoneConfirmListener implements DeviceSetDialog.DialogListener {
    final LoraOffLineRemindActivity owner;
    final int position;

    public DeletePhoneConfirmListener(LoraOffLineRemindActivity activity, int i) {
        this.owner = activity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {

            owner.delDialog.dismiss();
        } else if (id == R.id.dialog_ok) {

            owner.showProDialog();
            String token = LoraOffLineRemindActivity.getToken(owner);
            Long userId = LoraOffLineRemindActivity.getUserId(owner);
            Long deviceId = LoraOffLineRemindActivity.getDeviceId(owner);
            // position is fixed when the listener is built, so it must still index mlist when OK
            // is tapped, or get throws IndexOutOfBoundsException.
            String phoneNumber = owner.mlist.get(position).phoneNumber;
            Handler handler = LoraOffLineRemindActivity.getHandler(owner);
            ApiRequests.deleteAlarmReceive(21, owner, handler, userId, deviceId, token, "SMS_PHONE_PUSH", phoneNumber,
                    LoraOffLineRemindActivity.TAG);
        }
    }
}
