/*
 * Requests the unclosed-door reminder tasks of one LoRa device from the server. It reads the
 * token, user id, device id and handler from the activity, builds a JSON body with the user and
 * device ids, and posts it to the "lora/queryUnCloseDoorRemindTasks" endpoint, with the response
 * delivered through the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public final class LoraRemindQueryRunnable implements Runnable {
    final LoraNoCloseRemindActivity loraNoCloseRemindActivity;

    public LoraRemindQueryRunnable(LoraNoCloseRemindActivity loraNoCloseRemindActivity) {
        this.loraNoCloseRemindActivity = loraNoCloseRemindActivity;
    }

    @Override
    public void run() {
        String token = LoraNoCloseRemindActivity.getToken(loraNoCloseRemindActivity);
        // userId and deviceId are boxed Longs and may be null; org.json's put removes the key for
        // a null value, so such a field is left out of the body.
        Long userId = LoraNoCloseRemindActivity.getUserId(loraNoCloseRemindActivity);
        Long deviceId = LoraNoCloseRemindActivity.getDeviceId(loraNoCloseRemindActivity);
        Handler handler = LoraNoCloseRemindActivity.getHandler(loraNoCloseRemindActivity);
        String tag = ((BaseActivity) loraNoCloseRemindActivity).TAG;
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("deviceId", deviceId);
            // The user id and token go to the request as well as in the body; the two int
            // arguments are passed through as the call requires.
            ApiRequests.postJsonRequest(userId, token, handler, loraNoCloseRemindActivity, "lora/queryUnCloseDoorRemindTasks", 0, 1, object.toString(), tag);
        } catch (Exception e) {
            // A JSON or request setup failure is only printed, so no request is made and the
            // handler receives nothing.
            e.printStackTrace();
        }
    }
}
