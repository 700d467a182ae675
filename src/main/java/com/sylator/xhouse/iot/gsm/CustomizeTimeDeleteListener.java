/*
 * Handles the buttons of the confirmation dialog for deleting one custom timer task. Cancel only
 * dismisses the dialog. OK reads the token, user id, device id and handler from the list activity.
 * It then posts a JSON delete request carrying the task id and record id fixed at construction,
 * and dismisses the dialog afterwards. The activity's handler is handed to the request helper
 * along with the body.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

public final class CustomizeTimeDeleteListener implements DeviceSetDialog.DialogListener {
    final CustomizeTimeListActivity listActivity;
    final int taskId;
    final Long id;

    public CustomizeTimeDeleteListener(CustomizeTimeListActivity activity, int taskId, Long id) {
        this.listActivity = activity;
        this.taskId = taskId;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            CustomizeTimeListActivity.getSetDialog(listActivity).dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            CustomizeTimeListActivity activity = listActivity;
            String tokenStr = CustomizeTimeListActivity.getToken(activity);
            Long userIdLong = CustomizeTimeListActivity.getUserId(listActivity);
            Long deviceIdLong = CustomizeTimeListActivity.getDeviceId(listActivity);
            int taskIdInt = taskId;
            Long idLong = id;
            Handler handlerObj = CustomizeTimeListActivity.getHandler(listActivity);
            String tagName = listActivity.TAG;

            JSONObject jsonObject = new JSONObject();
            // A failure while building the body or issuing the request is only printed. The dialog
            // is still dismissed below, so the user sees no error from this method.
            try {
                jsonObject.put("deviceId", deviceIdLong);
                jsonObject.put("taskId", taskIdInt);
                jsonObject.put("id", idLong);
                jsonObject.put("userId", userIdLong);

                ApiRequests.postJsonRequest(
                    userIdLong,
                    tokenStr,
                    handlerObj,
                    activity,
                    "/wifi/delete/customizeControl",
                    2,
                    3,
                    jsonObject.toString(),
                    tagName
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            CustomizeTimeListActivity.getSetDialog(listActivity).dismiss();
        }
    }
}
