/*
 * Wraps one action code and its target in a single Runnable so it can be handed to anything that
 * runs Runnables. The payload must match the kind, because each branch casts it without checking;
 * a mismatch throws ClassCastException when run() executes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;

import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

// Runs one deferred action chosen by kind: 0 deletes the group, 1 requests the group's devices,
// any other value restarts the app at SplashActivity.
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object payload;

    public DispatchRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                AddGroupDialogListener l = (AddGroupDialogListener) payload;
                // Reads the user, token, group id and Handler through AddGroupActivity's static
                // accessors. The response to group/deleteGroup comes back through that Handler,
                // with codes 10 and 11 passed unchanged to ApiRequests.
                Long userId = AddGroupActivity.getUserId(l.activity);
                String token = AddGroupActivity.getToken(l.activity);
                Long groupId = AddGroupActivity.getGroupId(l.activity);
                Handler handler = AddGroupActivity.getHandler(l.activity);
                String tag = l.activity.TAG;
                JSONObject group = new JSONObject();

                try {
                    group.put("userId", userId);
                    group.put("groupId", groupId);
                    ApiRequests.postJsonRequest(userId, token, handler, l.activity, "group/deleteGroup", 10, 11, group.toString(), tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1:
                AddGroupActivity.requestChooseDevices((AddGroupActivity) payload);
                break;
            default: {
                LanguageActivity a = (LanguageActivity) payload;
                // finishAll closes the tracked activities first. NEW_TASK with CLEAR_TASK then
                // starts SplashActivity in a fresh task, so every screen is rebuilt from the
                // splash screen.
                ActivityStackManager.getInstance().finishAll();
                Intent intent = new Intent(a, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                a.startActivity(intent);
                a.finish();
            }
        }
    }
}
