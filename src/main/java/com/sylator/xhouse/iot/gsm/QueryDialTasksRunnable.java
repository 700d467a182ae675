/*
 * Posts the owner's deviceId and userId to gsm/queryGsmDialTasks, using the owner's token, handler
 * and TAG. Codes 0 and 1 go with the request; GsmDialTimerHandler handles 0 by parsing and showing
 * the task list and 1 by toasting text.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public final class QueryDialTasksRunnable implements Runnable {
    final GsmDialTimerListActivity owner;

    public QueryDialTasksRunnable(GsmDialTimerListActivity gsmDialTimerListActivity) {
        owner = gsmDialTimerListActivity;
    }

    @Override
    public final void run() {
        GsmDialTimerListActivity gsmDialTimerListActivity = owner;
        String token = GsmDialTimerListActivity.getToken(gsmDialTimerListActivity);
        Long userId = GsmDialTimerListActivity.getUserId(owner);
        Long deviceId = GsmDialTimerListActivity.getDeviceId(owner);
        Handler handler = GsmDialTimerListActivity.getHandler(owner);
        String tag = ((BaseActivity) owner).TAG;
        JSONObject params = new JSONObject();
        try {
            params.put("deviceId", deviceId);
            params.put("userId", userId);
            ApiRequests.postJsonRequest(userId, token, handler, gsmDialTimerListActivity, "gsm/queryGsmDialTasks", 0, 1, params.toString(), tag);
        } catch (Exception e) {
            // A failure is only printed and no message reaches the handler, so the list stays as
            // it was.
            e.printStackTrace();
        }
    }
}
