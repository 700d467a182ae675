/*
 * Handles the buttons of the dialog that confirms deleting a GSM device task. Cancel dismisses the
 * dialog. OK sends a delete request for the task's id with the list activity's token, user id,
 * device id, handler and tag.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class HomeDoorAnimator implements DeviceSetDialog.DialogListener {
    final GsmDialTimerListActivity listActivity;
    final WifiDeviceTaskVo taskVo;

    public HomeDoorAnimator(GsmDialTimerListActivity activity, WifiDeviceTaskVo vo) {
        this.listActivity = activity;
        this.taskVo = vo;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            GsmDialTimerListActivity.getSetDialog(listActivity).dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            GsmDialTimerListActivity activity = listActivity;
            // taskVo is fixed at construction, so the request always targets the task the dialog
            // was opened for.
            ApiRequests.deleteGsmDeviceTask(
                activity,
                GsmDialTimerListActivity.getToken(activity),
                GsmDialTimerListActivity.getUserId(listActivity),
                GsmDialTimerListActivity.getDeviceId(listActivity),
                taskVo.id,
                GsmDialTimerListActivity.getHandler(listActivity),
                listActivity.TAG
            );
        }
    }
}
