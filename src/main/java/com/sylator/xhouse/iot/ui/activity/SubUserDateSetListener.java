/*
 * Handles the buttons of the sub-user validity date dialog. Cancel just closes it. OK builds a
 * JSON body with the sub-user id, device id and the start and end strings, posts it to
 * device/updateSubUserValidTime through ApiRequests, then closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.UserDateSetDialog$DialogListener1;

import org.json.JSONObject;

public final class SubUserDateSetListener implements UserDateSetDialog$DialogListener1 {

    final SubUserListShareActivity owner;
    /**
     * Fixed at construction, so each listener instance updates only one sub-user.
     */
    final Long subUserId;

    public SubUserDateSetListener(SubUserListShareActivity owner, Long subUserId) {
        this.owner = owner;
        this.subUserId = subUserId;
    }

    @Override
    public final void onClick(View child, String start, String end) {
        if (child.getId() == R.id.dialog_cancel) {
            owner.userDateSetDialog.dismiss();
        } else if (child.getId() == R.id.dialog_ok) {
            JSONObject jsonObject = new JSONObject();
            // If building the body throws, no request is sent and the stack trace is printed, yet
            // the dialog below still closes.
            try {
                jsonObject.put("userId", subUserId);
                jsonObject.put("deviceId", SubUserListShareActivity.getDeviceId(owner));
                jsonObject.put("validEndTime", end);
                jsonObject.put("validStartTime", start);
                ApiRequests.postJsonRequest(SubUserListShareActivity.getUserId(owner), SubUserListShareActivity.getToken(owner),
                        owner.mHandler, owner, "device/updateSubUserValidTime",
                        19,
                        60, jsonObject.toString(), owner.TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.userDateSetDialog.dismiss();
        }
    }
}
