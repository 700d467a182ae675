/*
 * Sends a request to delete the password of the NB device user selected in the activity's list. It
 * gathers the user id, token, device id and the selected user's id from the activity. It then
 * checks the rate limit with call tag 3 and posts a JSON body to nb/deleteNbDevicePassword, with
 * the activity's handler passed along for the reply.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.NbDeviceUserVo;

import org.json.JSONObject;

public final class NbDeletePasswordRunnable implements Runnable {
    final NbDeviceUsersActivity activity;

    public NbDeletePasswordRunnable(NbDeviceUsersActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Handler handler = NbDeviceUsersActivity.handlerOf(this.activity);
        Long userId = NbDeviceUsersActivity.userIdOf(this.activity);
        String token = NbDeviceUsersActivity.tokenOf(this.activity);
        Long deviceId = NbDeviceUsersActivity.deviceIdOf(this.activity);
        // The selected position must index the users list; this line is outside the try, so an
        // out-of-range position throws before any request.
        Long nbUserid = ((NbDeviceUserVo) NbDeviceUsersActivity.usersOf(this.activity).get(NbDeviceUsersActivity.selectedPositionOf(this.activity))).getId();
        Integer callTag = Integer.valueOf(3);
        String tag = this.activity.TAG;
        boolean isLimit = ApiRequests.checkRateLimit(handler, (BaseActivity)this.activity, callTag.intValue());
        // When checkRateLimit reports a limit, nothing is sent.
        if (!isLimit) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", userId);
                jsonObject.put("deviceId", deviceId);
                jsonObject.put("nbUserId", nbUserid);
                jsonObject.put("language", MultiLanguageUtil.getLanguageCode());
                // The same call tag 3 used for the rate-limit check goes with the request.
                ApiRequests.postJsonRequest(userId, token, handler, (BaseActivity)this.activity, "nb/deleteNbDevicePassword", Integer.valueOf(2).intValue(), callTag.intValue(), jsonObject.toString(), tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
