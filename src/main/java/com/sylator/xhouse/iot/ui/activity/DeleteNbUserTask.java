/*
 * Deletes the selected user of an NB device on the server. It reads the selected entry from the
 * activity's user list and gathers the ids, token and handler. If the rate check allows, it posts
 * a JSON body to nb/deleteNbDeviceUser, and the reply reaches the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.NbDeviceUserVo;

import org.json.JSONObject;

public final class DeleteNbUserTask implements Runnable {
    final NbDeviceUsersActivity activity;

    public DeleteNbUserTask(NbDeviceUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The selected position must be a valid index into the user list; an out-of-range value
        // throws here, before any request is built.
        NbDeviceUserVo nbDeviceUserVo = (NbDeviceUserVo) NbDeviceUsersActivity.getUserList(this.activity).get(NbDeviceUsersActivity.getSelectUserPosition(this.activity));
        Handler handler = NbDeviceUsersActivity.getHandler(this.activity);
        Long userId = NbDeviceUsersActivity.getUserId(this.activity);
        String token = NbDeviceUsersActivity.getToken(this.activity);
        Long deviceId = NbDeviceUsersActivity.getNbDeviceId(this.activity);
        String nickName = nbDeviceUserVo.getNickName();
        Long nbUserId = nbDeviceUserVo.getId();
        String tag = ((BaseActivity) this.activity).TAG;
        // the request is only sent when the check reports no problem
        if (!ApiRequests.checkRateLimit(handler, this.activity, 5)) {
            JSONObject object = new JSONObject();
            try {
                object.put("userId", userId);
                object.put("deviceId", deviceId);
                object.put("nickName", nickName);
                object.put("nbUserId", nbUserId);
                // The current app language code is sent in the body along with the device and user
                // ids.
                object.put("language", MultiLanguageUtil.getLanguageCode());
                ApiRequests.postJsonRequest(userId, token, handler, this.activity, "nb/deleteNbDeviceUser", 4, 5, object.toString(), tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
