/*
 * Handles the two buttons of the delete-sub-user confirmation dialog. Cancel dismisses the
 * activity's delete dialog. OK builds a JSON body from the activity's user id, device id and type,
 * plus the user ids given to the constructor, and posts it to device/deleteSubUser through
 * ApiRequests with the activity's mHandler. The listener keeps no state beyond the activity and
 * that id list.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeleteSubUserDialogListener implements DeviceSetDialog.DialogListener {
    final ArrayList deleteUserIds;
    final Ble092SubUserListActivity subUserActivity;

    public DeleteSubUserDialogListener(Ble092SubUserListActivity ble092SubUserListActivity, ArrayList userIds) {
        this.subUserActivity = ble092SubUserListActivity;
        this.deleteUserIds = userIds;
    }

    @Override
    public final void onClick(View view) {
        // A click on any other view id does nothing.
        if (view.getId() == R.id.dialog_cancel) {
            Ble092SubUserListActivity.getDeleteDialog(this.subUserActivity).dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            Ble092SubUserListActivity ble092SubUserListActivity = this.subUserActivity;
            Long userId = Ble092SubUserListActivity.getUserId(ble092SubUserListActivity);
            String token = Ble092SubUserListActivity.getToken(this.subUserActivity);
            List list = this.deleteUserIds;
            String deviceId = Ble092SubUserListActivity.getDeviceId(this.subUserActivity);
            String deviceType = Ble092SubUserListActivity.getDeviceType(this.subUserActivity);
            Ble092SubUserListActivity ble092SubUserListActivity2 = this.subUserActivity;
            Handler handler = ble092SubUserListActivity2.mHandler;
            String tag = ble092SubUserListActivity2.TAG;
            // The body is built and posted only when checkRateLimit returns false. The value 3
            // passed here is also passed to the post call.
            if (!ApiRequests.checkRateLimit(handler, ble092SubUserListActivity, 3)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("operateUserId", userId);
                    JSONArray jsonArray = new JSONArray();
                    // A null or empty list still sends deleteUserIds as an empty array. Each id is
                    // added as is, so duplicates stay in the body.
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject jsonObject2 = new JSONObject();
                            jsonArray.put(list.get(i));
                        }
                    }
                    jsonObject.put("deleteUserIds", jsonArray);
                    jsonObject.put("deviceId", deviceId);
                    jsonObject.put("deviceType", deviceType);
                    ApiRequests.postJsonRequest(userId, token, handler, ble092SubUserListActivity, "device/deleteSubUser", 2, 3, jsonObject.toString(), tag);
                } catch (Exception e) {
                    // Any exception, whether from a put or from the post call, is only printed.
                    // The OK branch does not dismiss the dialog.
                    e.printStackTrace();
                }
            }
        }
    }
}
