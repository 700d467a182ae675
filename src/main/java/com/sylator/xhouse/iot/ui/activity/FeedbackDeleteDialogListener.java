/*
 * Handles the two buttons of the delete-feedback dialog. Cancel just closes it. OK posts a
 * logical-delete request for the single feedback item held by this listener, sending the user id
 * and an ids array, then closes the dialog. The activity's mHandler is handed to ApiRequests with
 * codes 2 and 3.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.FeedBackListVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedbackDeleteDialogListener implements DeviceSetDialog.DialogListener {
    final FeedbackListActivity feedbackListActivity;

    final FeedBackListVo bindUserVo;

    public FeedbackDeleteDialogListener(FeedbackListActivity feedbackListActivity, FeedBackListVo bindUserVo) {
        this.feedbackListActivity = feedbackListActivity;
        this.bindUserVo = bindUserVo;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            FeedbackListActivity.getSetDialogDel(feedbackListActivity).dismiss();
        } else if (id == R.id.dialog_ok) {
            // 将要删除的反馈id放到列表中
            JSONArray ids = new JSONArray();
            // ids is an array even for one item, so the body has the form {"userId": ..., "ids":
            // [id]}.
            ids.put(bindUserVo.id);

            // 调用接口，删除反馈id
            String token = FeedbackListActivity.getToken(feedbackListActivity);
            Long userId = FeedbackListActivity.getUserId(feedbackListActivity);
            JSONObject jo = new JSONObject();
            try {
                jo.put("userId", userId);
                jo.put("ids", ids);
                ApiRequests.postJsonRequest(userId, token, feedbackListActivity.mHandler, feedbackListActivity, "clientUser/logicDelete", 2, 3, jo.toString(), feedbackListActivity.TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog closes even if building the request threw, since the catch only prints
            // the stack trace.
            FeedbackListActivity.getSetDialogDel(feedbackListActivity).dismiss();
        }
    }
}
