/*
 * Handles the confirm dialog for deleting one unclosed-door reminder task from a LoRa device.
 * Cancel dismisses the dialog. OK builds a JSON body from the activity's user and device ids plus
 * the task's id. It then posts the body to the delete endpoint, handing over the activity's
 * handler for the outcome.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.LoraDefenceVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

public final class LoraDeleteTaskDialogListener implements DeviceSetDialog.DialogListener {
    final LoraNoCloseRemindActivity outer;
    /**
     * Task chosen when the dialog was opened; only its id goes into the request body.
     */
    final LoraDefenceVo taskVo;

    public LoraDeleteTaskDialogListener(LoraNoCloseRemindActivity outer, LoraDefenceVo taskVo) {
        this.outer = outer;
        this.taskVo = taskVo;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            LoraNoCloseRemindActivity.getSetDialog(this.outer).dismiss();
        } else if (id == R.id.dialog_ok) {
            // All request inputs are read from the activity at click time, not when the dialog was
            // built.
            LoraNoCloseRemindActivity lockDefenceRemindActivity = this.outer;
            String token = LoraNoCloseRemindActivity.getToken(lockDefenceRemindActivity);
            Long userId = LoraNoCloseRemindActivity.getUserId(this.outer);
            Long deviceId = LoraNoCloseRemindActivity.getDeviceId(this.outer);
            Long taskId = this.taskVo.getId();
            Handler handler = LoraNoCloseRemindActivity.getHandler(this.outer);
            String tag = ((BaseActivity) this.outer).TAG;
            JSONObject jObj = new JSONObject();
            try {
                jObj.put("userId", userId);
                jObj.put("deviceId", deviceId);
                jObj.put("deviceTaskId", taskId);
                ApiRequests.postJsonRequest(userId, token, handler, lockDefenceRemindActivity, "lora/deleteUnCloseDoorRemindTask", 2, 3, jObj.toString(), tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
