/*
 * Asks the server for a device's order list by posting userId and deviceId as a JSON body to
 * device/plan/api/getOrderList. The activity's handler is passed along, with 37 and 38 as message
 * codes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public final class RechargeLogLoadTask implements Runnable {
    final RechargeLogActivity rechargeLogActivity;

    public RechargeLogLoadTask(RechargeLogActivity rechargeLogActivity) {
        this.rechargeLogActivity = rechargeLogActivity;
    }

    public final void run() {
        RechargeLogActivity activity = rechargeLogActivity;
        // The token, ids, handler and TAG are read from the activity when the task runs, not when
        // it is created.
        String token = RechargeLogActivity.getToken(activity);
        Long userId = RechargeLogActivity.getUserId(rechargeLogActivity);
        Long deviceId = RechargeLogActivity.getDeviceId(rechargeLogActivity);
        Handler handler = RechargeLogActivity.getHandler(rechargeLogActivity);
        String tag = ((BaseActivity) rechargeLogActivity).TAG;
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("deviceId", deviceId);
            ApiRequests.postJsonRequest(userId, token, handler, activity, "device/plan/api/getOrderList", 37, 38,
                    object.toString(), tag);
        } catch (Exception e) {
            // If building the body throws, the stack trace is printed and no request is sent.
            e.printStackTrace();
        }
    }
}
