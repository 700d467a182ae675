/*
 * Handles the buttons of the timer-task dialog. Cancel dismisses the set dialog, and OK requests
 * deletion of taskVo.id. The LoRa types "LORA_WC" and "XH_LR005" use a JSON POST to
 * lora/deleteLoraDeviceTimingTask, and every other type uses ApiRequests.deleteRfDeviceTask. Both
 * paths pass the activity's handler, so the outcome is delivered to that handler and not back to
 * this listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

public final class TimerSetListener implements DeviceSetDialog.DialogListener {

    final RfDeviceTimerListActivity activity;

    final WifiDeviceTaskVo taskVo;

    public TimerSetListener(RfDeviceTimerListActivity activity,WifiDeviceTaskVo vo) {

        this.activity = activity;
        this.taskVo = vo;
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // Only the cancel button dismisses the dialog here; the OK branch leaves it showing.
        if (id == R.id.dialog_cancel) {

            RfDeviceTimerListActivity.getSetDialog(activity).dismiss();

        } else if (id == R.id.dialog_ok) {
            Log.e("deviceNo", "" + RfDeviceTimerListActivity.getDeviceNo(activity));
            if (TextUtils.equals("LORA_WC", RfDeviceTimerListActivity.getDeviceType(activity)) || TextUtils.equals("XH_LR005", RfDeviceTimerListActivity.getDeviceType(activity))) { // LORA设备

                String token = RfDeviceTimerListActivity.getToken(activity);
                Long userId = RfDeviceTimerListActivity.getUserId(activity);
                Handler handler = RfDeviceTimerListActivity.getHandler(activity);
                // The body carries hostDeviceId, deviceTaskId, userId and taskType "TIMING"; if
                // building it throws, the request is skipped and only the stack trace is printed.
                JSONObject object = new JSONObject();
                try {
                    object.put("hostDeviceId", activity.hostId);
                    object.put("deviceTaskId", taskVo.id);
                    object.put("userId", userId);
                    object.put("taskType", "TIMING");
                    ApiRequests.postJsonRequest(userId, token, handler, activity,
                            "lora/deleteLoraDeviceTimingTask", 2, 3, object.toString(),
                            ((BaseActivity) activity).TAG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // The non-LoRa path also sends the device number, which the LoRa request body does
                // not include.
                ApiRequests.deleteRfDeviceTask(taskVo.id, activity,
                        RfDeviceTimerListActivity.getHandler(activity), RfDeviceTimerListActivity.getUserId(activity),
                        RfDeviceTimerListActivity.getToken(activity), RfDeviceTimerListActivity.getDeviceNo(activity),
                        ((BaseActivity) activity).TAG);
            }
        }
    }

}
