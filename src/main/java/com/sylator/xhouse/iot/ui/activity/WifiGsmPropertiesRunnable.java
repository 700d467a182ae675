/*
 * Requests properties for the activity's device from wifiAndGsm/getWifiAndGsmProperties, with a
 * JSON body of userId and deviceId. It uses the activity's token and handler and the codes 4 and
 * 5.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class WifiGsmPropertiesRunnable implements Runnable {
    final WifiAndGsmDoorDetailActivity this$0;

    public WifiGsmPropertiesRunnable(WifiAndGsmDoorDetailActivity wifiAndGsmDoorDetailActivity) {
        this.this$0 = wifiAndGsmDoorDetailActivity;
    }

    @Override
    public final void run() {
        Handler handler = WifiAndGsmDoorDetailActivity.getHandler(this.this$0);
        String token = WifiAndGsmDoorDetailActivity.getToken(this.this$0);
        long userId = WifiAndGsmDoorDetailActivity.getUserId(this.this$0);
        // deviceId is a boxed Long, and org.json leaves the key out of the body when it is null.
        Long deviceId = WifiAndGsmDoorDetailActivity.getDeviceId(this.this$0);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("userId", userId);
            jSONObject.put("deviceId", deviceId);
            ApiRequests.postJsonRequest(userId, token, handler, this.this$0, "wifiAndGsm/getWifiAndGsmProperties", 4, 5, jSONObject.toString(), this.this$0.TAG);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception sends code 5, the second code given to postJsonRequest, with the
            // exception text as payload.
            CommonUtils.sendHandlerMessage(handler, e.getMessage(), 5);
        }
    }
}
