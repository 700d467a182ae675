/*
 * Runnable that asks the server to remove one device from a group. It reads the user id, token,
 * group id and handler from the AddGroupActivity reached through the click listener, and the
 * device id from the saved list at the clicked position. It then posts them as JSON to
 * "group/deleteGroupDevice".
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.GroupDeviceInfo;

import org.json.JSONObject;

public final class DeleteGroupDeviceTask implements Runnable {
    final GroupDeleteDialogClickListener clickListener;

    public DeleteGroupDeviceTask(GroupDeleteDialogClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void run() {
        // The owning activity is reached through two listener hops; later lines repeat the same
        // path.
        AddGroupActivity activity = clickListener.listener.owner;
        Long userId = AddGroupActivity.getUserId(activity);
        String token = AddGroupActivity.getToken(clickListener.listener.owner);
        Long groupId = AddGroupActivity.getGroupId(clickListener.listener.owner);
        // position must be a valid index into the saved list, and this lookup sits outside the
        // try, so an out-of-range index is not caught below.
        Long deviceId = ((GroupDeviceInfo) AddGroupActivity.getSaveDatas(clickListener.listener.owner)
                                        .get(clickListener.position))
                                        .getId();
        Handler handler = AddGroupActivity.getHandler(clickListener.listener.owner);
        String tag = ((BaseActivity) clickListener.listener.owner).TAG;
        // 删除群组下设备
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("groupId", groupId);
            object.put("deviceId", deviceId);
            // The result goes to the activity's handler; 4 and 5 are passed on unchanged to
            // ApiRequests.postJsonRequest.
            ApiRequests.postJsonRequest(userId, token, handler, activity, "group/deleteGroupDevice", 4, 5,
                    object.toString(), tag);
        } catch (Exception e) {
            // A failure while building the JSON or sending it is only printed, and the request is
            // not retried.
            e.printStackTrace();
        }
    }
}
