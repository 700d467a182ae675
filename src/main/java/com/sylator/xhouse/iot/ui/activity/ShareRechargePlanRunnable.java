/*
 * Builds a JSON body from the activity's device and user ids and posts it to the merged plan list
 * endpoint, passing along the activity's handler, token and tag.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public final class ShareRechargePlanRunnable implements Runnable {

    final ShareRechargeActivity activity;

    public ShareRechargePlanRunnable(ShareRechargeActivity shareRechargeActivity) {
        this.activity = shareRechargeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ShareRechargeActivity shareRechargeActivity = this.activity;
        String token = ShareRechargeActivity.getToken(shareRechargeActivity);
        Long userId = ShareRechargeActivity.getUserId(shareRechargeActivity);
        Long deviceId = ShareRechargeActivity.getDeviceId(shareRechargeActivity);
        Handler handler = ShareRechargeActivity.getHandler(shareRechargeActivity);
        String tag = shareRechargeActivity.TAG;
        JSONObject body = new JSONObject();
        try {
            // A null id is dropped by JSONObject.put rather than written as null; deviceId 42 and
            // userId 7 give {"deviceId":42,"userId":7}.
            body.put("deviceId", deviceId);
            body.put("userId", userId);
            ApiRequests.postJsonRequest(userId, token, handler, shareRechargeActivity, "device/plan/api/getMergedPlanList", 6, 7, body.toString(), tag);
        } catch (Exception e) {
            // Any exception, including one from postJsonRequest, is only printed, and nothing is
            // sent to the handler from here.
            e.printStackTrace();
        }
    }
}
