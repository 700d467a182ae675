/*
 * Sends the owner's current push setting, from getCurPush, for its GSM device to
 * gsm/setGsmDevicePush, with userId, token, handler and TAG, and passes codes 6 and 7 with the
 * request. The device ID is read through getGsmDevice(owner) on each run, so that device must
 * already be set on the owner.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public final class SetGsmPushRunnable implements Runnable {
    final GsmDevicesSetActivity owner;

    public SetGsmPushRunnable(GsmDevicesSetActivity gsmDevicesSetActivity) {
        owner = gsmDevicesSetActivity;
    }

    @Override
    public final void run() {
        GsmDevicesSetActivity gsmDevicesSetActivity = owner;
        String token = GsmDevicesSetActivity.getToken(gsmDevicesSetActivity);
        Long userId = GsmDevicesSetActivity.getUserId(owner);
        Long deviceId = GsmDevicesSetActivity.getGsmDevice(owner).getId();
        Integer isPush = GsmDevicesSetActivity.getCurPush(owner);
        Handler handler = GsmDevicesSetActivity.getHandler(owner);
        String tag = ((BaseActivity) owner).TAG;
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("deviceId", deviceId);
            // If isPush is null, org.json's put removes the key, so the body carries only userId
            // and deviceId.
            params.put("isPush", isPush);
            ApiRequests.postJsonRequest(userId, token, handler, gsmDevicesSetActivity, "gsm/setGsmDevicePush", 6, 7, params.toString(), tag);
        } catch (Exception e) {
            // Failures are only printed; nothing is posted to the handler.
            e.printStackTrace();
        }
    }
}
