/*
 * Handles the buttons of the dialog that confirms removing one sub-user from a device. Cancel only
 * dismisses the dialog. OK leaves the dialog open and sends a request built from the list
 * activity's user id, device id, token and device type, plus the chosen user's id, passing the
 * activity's handler and TAG. The two smart-gate device types get querySubUserListByOperator, and
 * all others get deleteSubUser.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

/**
 * 删除子用户的弹出框逻辑
 */
public final class SubUserRemoveClickListener implements DeviceSetDialog.DialogListener {
    /**
     * The activity's state is read through its static accessors at click time, not when this
     * listener is built.
     */
    final SubUserListActivity userListActivity;
    /**
     * The sub-user chosen for removal; only its id goes into the request.
     */
    final BindUserVo bindUserVo;

    public SubUserRemoveClickListener(SubUserListActivity userListActivity, BindUserVo bindUserVo) {
        this.userListActivity = userListActivity;
        this.bindUserVo = bindUserVo;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialog_cancel) {
            SubUserListActivity.getSetDialog(userListActivity).dismiss();

        } else if (i == R.id.dialog_ok) {
            // Only the exact type strings "GSM_SMART_GATE" and "WIFI_SMART_GATE" take the second
            // branch; TextUtils.equals returns false for a null type, so a null type goes to
            // deleteSubUser.
            if (!(TextUtils.equals(SubUserListActivity.getDeviceType(userListActivity), "GSM_SMART_GATE")
                    || TextUtils.equals(SubUserListActivity.getDeviceType(userListActivity), "WIFI_SMART_GATE"))) {
                ApiRequests.deleteSubUser(userListActivity, userListActivity.mHandler,
                        SubUserListActivity.getUserId(userListActivity), bindUserVo.getId(),
                        SubUserListActivity.getDeviceId(userListActivity), SubUserListActivity.getToken(userListActivity),
                        SubUserListActivity.getDeviceType(userListActivity), userListActivity.TAG);
            } else {
                ApiRequests.querySubUserListByOperator(userListActivity, userListActivity.mHandler,
                        SubUserListActivity.getUserId(userListActivity), bindUserVo.getId(),
                        SubUserListActivity.getDeviceId(userListActivity), SubUserListActivity.getToken(userListActivity),
                        SubUserListActivity.getDeviceType(userListActivity), userListActivity.TAG);
            }
        }
    }
}
