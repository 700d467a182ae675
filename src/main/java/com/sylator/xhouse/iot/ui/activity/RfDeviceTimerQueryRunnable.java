/*
 * Requests a device's timing tasks from the server, taking the token, user id, device id, reply
 * handler and log tag from the timer-list activity. Device types LORA_WC and XH_LR005 go to
 * lora/queryLoraDeviceTasks, and any other type goes to rfDevice/queryTasks. Both build the same
 * JSON body with deviceId, userId, taskType TIMING and phoneTime, and both pass the constants 0
 * and 1 to ApiRequests.postJsonRequest. The reply reaches the activity through its handler, so the
 * activity's handler decides what happens next.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;

import org.json.JSONObject;

public final class RfDeviceTimerQueryRunnable implements Runnable {
    final RfDeviceTimerListActivity rfDeviceTimerListActivity;

    public RfDeviceTimerQueryRunnable(RfDeviceTimerListActivity rfDeviceTimerListActivity) {
        this.rfDeviceTimerListActivity = rfDeviceTimerListActivity;
    }

    @Override
    public final void run() {

        // TextUtils.equals accepts null, so a null device type is not an error and takes the
        // rfDevice branch.
        if (TextUtils.equals("LORA_WC", RfDeviceTimerListActivity.getDeviceType(rfDeviceTimerListActivity))
                || TextUtils.equals("XH_LR005", RfDeviceTimerListActivity.getDeviceType(rfDeviceTimerListActivity))) {
            String token1 = RfDeviceTimerListActivity.getToken(rfDeviceTimerListActivity);
            Long userId3 = RfDeviceTimerListActivity.getUserId(rfDeviceTimerListActivity);
            Long deviceId3 = RfDeviceTimerListActivity.getDeviceId(rfDeviceTimerListActivity);
            Handler mHandler3 = RfDeviceTimerListActivity.getHandler(rfDeviceTimerListActivity);
            String TAG3 = rfDeviceTimerListActivity.TAG;
            JSONObject paras3 = new JSONObject();
            try {
                paras3.put("deviceId", deviceId3);
                paras3.put("taskType", "TIMING");
                paras3.put("userId", userId3);
                // Concatenating with "" makes phoneTime a JSON string here, while the other branch
                // sends a number of epoch milliseconds.
                paras3.put("phoneTime", "" + CryptoUtils.getCurrentTime());
                ApiRequests.postJsonRequest(userId3, token1, mHandler3, rfDeviceTimerListActivity, "lora/queryLoraDeviceTasks", 0, 1, paras3.toString(), TAG3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String token = RfDeviceTimerListActivity.getToken(rfDeviceTimerListActivity);
            Long userId = RfDeviceTimerListActivity.getUserId(rfDeviceTimerListActivity);
            Long deviceId = RfDeviceTimerListActivity.getDeviceId(rfDeviceTimerListActivity);
            Handler mHandler = RfDeviceTimerListActivity.getHandler(rfDeviceTimerListActivity);
            String TAG = rfDeviceTimerListActivity.TAG;
            JSONObject paras = new JSONObject();
            try {
                paras.put("deviceId", deviceId);
                paras.put("taskType", "TIMING");
                paras.put("userId", userId);
                // Sent as a raw long, e.g. a value like 1700000000000, not as a string.
                paras.put("phoneTime", System.currentTimeMillis());
                ApiRequests.postJsonRequest(userId, token, mHandler, rfDeviceTimerListActivity, "rfDevice/queryTasks", 0, 1, paras.toString(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
