/*
 * Queries the users of an NB device. When run, it builds a JSON body with userId and deviceId
 * taken from the activity and posts it to nb/queryNbDeviceUsers, passing the activity's handler,
 * token and tag. Any exception is only printed.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public final class NbUsersQueryRunnable implements Runnable {
    final NbDeviceUsersActivity outer;

    public NbUsersQueryRunnable(NbDeviceUsersActivity activity) {
        outer = activity;
    }

    @Override
    public void run() {
        Handler handler = NbDeviceUsersActivity.getHandler(outer);
        Long userId = NbDeviceUsersActivity.getUserId(outer);
        String token = NbDeviceUsersActivity.getToken(outer);
        Long nbDeviceId = NbDeviceUsersActivity.getNbDeviceId(outer);
        String tag = ((BaseActivity) outer).TAG;
        JSONObject object = new JSONObject();
        try {
            // If an id is null, JSONObject.put removes that key, so the body leaves it out.
            object.put("userId", userId);
            object.put("deviceId", nbDeviceId);
            ApiRequests.postJsonRequest(userId, token, handler, outer, "nb/queryNbDeviceUsers", 0, 1, object.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
