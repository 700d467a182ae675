/*
 * Queries the timing tasks of the activity's device by posting a JSON body, with the reply going
 * to the activity's handler. WIFI_SMART_GATE and GSM_SMART_GATE devices use the wifiAndGsm
 * endpoint, and every other type uses the wifi endpoint. Both branches build the same body:
 * deviceId, taskType TIMING, userId and the phone's current time in milliseconds.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public final class TimerTaskQueryRunnable implements Runnable {
    final WifiDeviceTimerListActivity activity;

    public TimerTaskQueryRunnable(WifiDeviceTimerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // TextUtils.equals accepts null, so a null device type matches neither gate type and falls
        // through to the wifi branch. For example, GSM_SMART_GATE posts to
        // wifiAndGsm/queryWifiAndGsmDeviceTasks, while any other type posts to
        // wifi/queryWifiDeviceTasks.
        if (TextUtils.equals("WIFI_SMART_GATE", WifiDeviceTimerListActivity.getDeviceType(this.activity))
                || TextUtils.equals("GSM_SMART_GATE", WifiDeviceTimerListActivity.getDeviceType(this.activity))) {
            WifiDeviceTimerListActivity activity = this.activity;
            String token = WifiDeviceTimerListActivity.getToken(activity);
            Long userId = WifiDeviceTimerListActivity.getUserId(this.activity);
            Long deviceId = WifiDeviceTimerListActivity.getDeviceId(this.activity);
            Handler handler = WifiDeviceTimerListActivity.getHandler(this.activity);
            String tag = ((BaseActivity) this.activity).TAG;
            JSONObject json = new JSONObject();
            try {
                // org.json's put removes the key when given null, so a null deviceId or userId is
                // left out of the body rather than sent as null.
                json.put("deviceId", deviceId);
                json.put("taskType", "TIMING");
                json.put("userId", userId);
                json.put("phoneTime", System.currentTimeMillis());
                ApiRequests.postJsonRequest(userId, token, handler, activity,
                        "wifiAndGsm/queryWifiAndGsmDeviceTasks", 0, 1, json.toString(), tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This return stops a gate device from also sending the wifi query below.
            return;
        }
        WifiDeviceTimerListActivity activity = this.activity;
        String token = WifiDeviceTimerListActivity.getToken(activity);
        Long userId = WifiDeviceTimerListActivity.getUserId(this.activity);
        Long deviceId = WifiDeviceTimerListActivity.getDeviceId(this.activity);
        Handler handler = WifiDeviceTimerListActivity.getHandler(this.activity);
        String tag = ((BaseActivity) this.activity).TAG;
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            json.put("taskType", "TIMING");
            json.put("userId", userId);
            json.put("phoneTime", System.currentTimeMillis());
            // Same body and arguments as the gate branch; only the endpoint path differs.
            ApiRequests.postJsonRequest(userId, token, handler, activity,
                    "wifi/queryWifiDeviceTasks", 0, 1, json.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
