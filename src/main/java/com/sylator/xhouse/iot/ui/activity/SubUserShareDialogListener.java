/*
 * Handles the buttons of a DeviceSetDialog on the sub-user share list. Cancel only dismisses the
 * activity's dialog, while OK acts on the chosen BindUserVo according to type. Type 0 posts
 * toUserId and deviceId as JSON to device/cancelShare. Other types call deleteSubUser, or
 * querySubUserListByOperator for the two smart-gate device types. Every request is given the
 * activity's mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

public final class SubUserShareDialogListener implements DeviceSetDialog.DialogListener {
    /**
     * Chooses the OK action: 0 cancels a device share, and any other value goes through the
     * sub-user branches below.
     */
    final int type;
    final SubUserListShareActivity subUserListShareActivity;

    final BindUserVo bindUserVo;

    public SubUserShareDialogListener(int i, BindUserVo bindUserVo, SubUserListShareActivity subUserListShareActivity) {
        this.subUserListShareActivity = subUserListShareActivity;
        this.type = i;
        this.bindUserVo = bindUserVo;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            SubUserListShareActivity.getSetDialog(subUserListShareActivity).dismiss();
        } else if (id == R.id.dialog_ok) {
            if (this.type == 0) {
                Long userId = SubUserListShareActivity.getUserId(subUserListShareActivity);
                String token = SubUserListShareActivity.getToken(subUserListShareActivity);
                Long toUserId = bindUserVo.getId();
                Long deviceId = SubUserListShareActivity.getDeviceId(subUserListShareActivity);
                SubUserListShareActivity.getDeviceType(subUserListShareActivity);
                // When checkRateLimit returns true, no request is sent for this click.
                if (!ApiRequests.checkRateLimit(subUserListShareActivity.mHandler, subUserListShareActivity, 0x3)) {
                    JSONObject body = new JSONObject();
                    try {
                        body.put("toUserId", toUserId);
                        body.put("deviceId", deviceId);
                        // The request gets the codes 4 and 3 along with the body string. An
                        // exception from building the body or from this call is only printed.
                        ApiRequests.postJsonRequest(userId, token, subUserListShareActivity.mHandler, subUserListShareActivity, "device/cancelShare", 0x4, 0x3, body.toString(), subUserListShareActivity.TAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (!TextUtils.equals(SubUserListShareActivity.getDeviceType(subUserListShareActivity), "GSM_SMART_GATE") && !TextUtils.equals(SubUserListShareActivity.getDeviceType(subUserListShareActivity), "WIFI_SMART_GATE")) {
                ApiRequests.deleteSubUser(subUserListShareActivity, subUserListShareActivity.mHandler, SubUserListShareActivity.getUserId(subUserListShareActivity), bindUserVo.getId(), SubUserListShareActivity.getDeviceId(subUserListShareActivity), SubUserListShareActivity.getToken(subUserListShareActivity), SubUserListShareActivity.getDeviceType(subUserListShareActivity), subUserListShareActivity.TAG);
            } else {
                ApiRequests.querySubUserListByOperator(subUserListShareActivity, subUserListShareActivity.mHandler, SubUserListShareActivity.getUserId(subUserListShareActivity), bindUserVo.getId(), SubUserListShareActivity.getDeviceId(subUserListShareActivity), SubUserListShareActivity.getToken(subUserListShareActivity), SubUserListShareActivity.getDeviceType(subUserListShareActivity), subUserListShareActivity.TAG);
            }
        }
    }
}
