/*
 * Requests the DELAY tasks of the current WiFi device. It builds a JSON body from the activity's
 * device and user ids and posts it to wifi/queryWifiDeviceTasks, together with the activity's
 * token, handler and tag.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public final class DelayTaskListLoader implements Runnable {

    final WifiLcpDelayListActivity outer;

    public DelayTaskListLoader(WifiLcpDelayListActivity activity) {
        this.outer = activity;
    }

    @Override
    public void run() {
        String token = WifiLcpDelayListActivity.getToken(this.outer);
        Long userId = WifiLcpDelayListActivity.getUserId(this.outer);
        Long deviceId = WifiLcpDelayListActivity.getDeviceId(this.outer);
        Handler handler = WifiLcpDelayListActivity.getHandler(this.outer);
        String tag = this.outer.TAG;
        JSONObject jBody = new JSONObject();

        try {
            jBody.put("deviceId", deviceId);
            jBody.put("taskType", "DELAY");
            jBody.put("userId", userId);
            ApiRequests.postJsonRequest(userId, token, handler, this.outer, "wifi/queryWifiDeviceTasks", 0, 1, jBody.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
