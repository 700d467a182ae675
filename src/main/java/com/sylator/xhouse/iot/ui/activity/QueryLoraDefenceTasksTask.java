/*
 * Background task that posts the user and device ids as JSON to the "lora/queryLoraDefenceTasks"
 * endpoint through ApiRequests.postJsonRequest. It uses the activity's token and handler, so the
 * reply is routed to that handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

/**
 * Requests the LoRa defence task list ("lora/queryLoraDefenceTasks") for the current user and device.
 */
public final class QueryLoraDefenceTasksTask implements Runnable {

    final LoraDefenceTasksActivity activity;

    public QueryLoraDefenceTasksTask(LoraDefenceTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoraDefenceTasksActivity activity = this.activity;
        String token = LoraDefenceTasksActivity.getToken(this.activity);
        Long userId = LoraDefenceTasksActivity.getUserId(this.activity);
        Long deviceId = LoraDefenceTasksActivity.getDeviceId(this.activity);
        Handler handler = LoraDefenceTasksActivity.getHandler(this.activity);
        // The activity's TAG is read through a BaseActivity cast and passed along as the request
        // tag.
        String TAG = ((BaseActivity) activity).TAG;
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            // The 0 and 1 arguments are passed to postJsonRequest as they stand; any exception
            // from building the JSON or sending it is printed and the task ends.
            ApiRequests.postJsonRequest(userId,token, handler, activity, "lora/queryLoraDefenceTasks", 0, 1, jsonObject.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
