/*
 * Submits a password for an NB device. It reads the handler, user id, token, device id, NB user id
 * and TAG from the activity. It then builds a JSON body with those values plus the password and
 * the current language code, and posts it to "nb/addNbDevicePassword" through ApiRequests with the
 * handler and the codes 0 and 1.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;

import org.json.JSONObject;

public final class NbDeviceSetPswTask implements Runnable {
    final NbDeviceSetPswActivity activity;
    final String psw;

    public NbDeviceSetPswTask(NbDeviceSetPswActivity activity, String psw) {
        this.activity = activity;
        this.psw = psw;
    }

    @Override
    public final void run() {
        Handler handler = NbDeviceSetPswActivity.getHandler(activity);
        Long userId = NbDeviceSetPswActivity.getUserId(activity);
        String token = NbDeviceSetPswActivity.getToken(activity);
        Long nbDeviceId = NbDeviceSetPswActivity.getNbDeviceId(activity);
        Long nbUserId = NbDeviceSetPswActivity.getNbUserId(activity);
        String psw=this.psw;
        String TAG=((BaseActivity) activity).TAG;

        JSONObject body = new JSONObject();
        // JSONObject.put can throw JSONException, and ApiRequests can throw too. Both are only
        // printed, so nothing reaches the handler and the user gets no result message.
        try {
            body.put("userId", userId);
            body.put("deviceId", nbDeviceId);
            body.put("nbUserId", nbUserId);
            body.put("password", psw);
            body.put("language", MultiLanguageUtil.getLanguageCode());
            ApiRequests.postJsonRequest(userId, token, handler, activity, "nb/addNbDevicePassword", 0, 1, body.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
