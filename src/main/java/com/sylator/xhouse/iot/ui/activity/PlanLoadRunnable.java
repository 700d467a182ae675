/*
 * Asks the server for the available plans by posting a JSON body whose only field is the
 * activity's language, through ApiRequests. It passes along the activity's handler, user id, token
 * and log tag.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public final class PlanLoadRunnable implements Runnable {
    final ShareRechargeActivity activity;

    public PlanLoadRunnable(ShareRechargeActivity shareRechargeActivity) {
        this.activity = shareRechargeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String token = ShareRechargeActivity.getToken(this.activity);
        Long userId = ShareRechargeActivity.getUserId(this.activity);
        ShareRechargeActivity.getDeviceId(this.activity);
        String language = this.activity.language;
        Handler handler = ShareRechargeActivity.getHandler(this.activity);
        String TAG = ((BaseActivity) this.activity).TAG;
        ShareRechargeActivity shareRechargeActivity = this.activity;
        JSONObject object = new JSONObject();
        // Any exception from building the JSON or from the post is only printed, and run then
        // returns normally.
        try {
            object.put("language", language);
            ApiRequests.postJsonRequest(userId, token, handler, shareRechargeActivity, "device/plan/api/getAvailablePlans", 8, 7, object.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
