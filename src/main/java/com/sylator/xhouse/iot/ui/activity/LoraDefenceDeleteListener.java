package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.LoraDefenceVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

/**
 * Confirms deleting one LoRa defence task. The task to delete is fixed when the listener is
 * created from a LoraDefenceVo. Cancel closes the dialog. OK posts the deletion, and its reply
 * reaches the activity's handler as message 2 on success or 3 on error.
 */
public final class LoraDefenceDeleteListener implements DeviceSetDialog.DialogListener {

    final LoraDefenceTasksActivity activity;
    final LoraDefenceVo taskVo;

    public LoraDefenceDeleteListener(LoraDefenceTasksActivity loraDefenceTasksActivity, LoraDefenceVo vo) {
        this.activity = loraDefenceTasksActivity;
        this.taskVo = vo;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            activity.getSetDialog(activity).dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            String token = activity.getToken(activity);
            Long originUserId = activity.getUserId(activity);
            Long deviceId = activity.getDeviceId(activity);
            Long defenceTaskId = taskVo.getId();

            Handler mHandler = activity.getHandler(activity);
            String url = "lora/deleteLoraDefenceTask";
            // The values 2 and 3 are what postJsonRequest passes to the activity's handler, so
            // they must agree with that handler's switch.
            int code = 2;
            int errorCode = 3;

            JSONObject json = new JSONObject();
            // The body carries userId, deviceId and the task id. If building the JSON throws, the
            // error is only printed, so no message reaches the handler.
            try {
                json.put("userId", originUserId);
                json.put("deviceId", deviceId);
                json.put("defenceTaskId", defenceTaskId);

                ApiRequests.postJsonRequest(originUserId, token, mHandler, activity, url, code, errorCode, json.toString(), activity.TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
