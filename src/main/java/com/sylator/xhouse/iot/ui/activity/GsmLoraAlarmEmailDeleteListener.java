/*
 * Listens to a confirmation dialog for deleting one alarm email recipient. Cancel only dismisses
 * the activity's delete dialog. OK shows a progress dialog and sends a delete request of type
 * "EMAIL_PUSH" for the email at the stored list position. The request carries the activity's
 * token, user id, device id and handler, so the outcome reaches the activity through that handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class GsmLoraAlarmEmailDeleteListener implements DeviceSetDialog.DialogListener {
    final GsmLoraAlarmEmailActivity emailActivity;
    /**
     * Captured when the dialog is built. The activity's list must still hold an entry at this
     * index when OK is tapped.
     */
    final int position;

    public GsmLoraAlarmEmailDeleteListener(GsmLoraAlarmEmailActivity emailActivity, int position) {
        this.emailActivity = emailActivity;
        this.position = position;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View v) {
        int id = v.getId();
        // Ids other than dialog_cancel and dialog_ok are ignored.
        if (id == R.id.dialog_cancel) {
            this.emailActivity.delDialog.dismiss();
        } else if (id == R.id.dialog_ok) {
            this.emailActivity.showProDialog();
            GsmLoraAlarmEmailActivity gsmLoraAlarmEmailActivity = this.emailActivity;
            String token = GsmLoraAlarmEmailActivity.getToken(gsmLoraAlarmEmailActivity);
            Long userId = GsmLoraAlarmEmailActivity.getUserId(this.emailActivity);
            Long deviceId = GsmLoraAlarmEmailActivity.getDeviceId(this.emailActivity);
            String email = this.emailActivity.mlist.get(this.position).email;
            GsmLoraAlarmEmailActivity gsmLoraAlarmEmailActivity2 = this.emailActivity;
            ApiRequests.deleteAlarmReceive(2, gsmLoraAlarmEmailActivity, gsmLoraAlarmEmailActivity2.mHandler, userId, deviceId, token, "EMAIL_PUSH", email, gsmLoraAlarmEmailActivity2.TAG);
        }
    }
}
