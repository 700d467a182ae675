/*
 * Asks gsm/queryGsmDeviceTimingTasks for the timing tasks of the list's device, sending deviceId
 * and userId as JSON. The list activity's handler gets code 0 on success and 1 on failure, the
 * same success-then-failure order the rename request uses.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public final class GsmTimerTasksLoadRunnable implements Runnable {
    final GsmDeviceTimerListActivity activity;

    public GsmTimerTasksLoadRunnable(GsmDeviceTimerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String token = GsmDeviceTimerListActivity.getToken(activity);
        Long userId = GsmDeviceTimerListActivity.getUserId(activity);
        Long deviceId = GsmDeviceTimerListActivity.getDeviceId(activity);
        Handler handler = GsmDeviceTimerListActivity.getHandler(activity);
        String tag = ((BaseActivity) activity).TAG;
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            json.put("userId", userId);
            ApiRequests.postJsonRequest(userId, token, handler, activity, "gsm/queryGsmDeviceTimingTasks",
                    0, 1, json.toString(), tag);
        } catch (Exception e) {
            // A failure to build or send the request is only printed, and no 0 or 1 message is
            // posted from here.
            e.printStackTrace();
        }
    }
}
