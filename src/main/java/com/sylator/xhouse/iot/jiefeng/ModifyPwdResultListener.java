/*
 * Handles the device's reply to a password change requested through DeviceManager. On success it
 * sends the new password to the server through ApiRequests.modifyCameraPassword, using the host's
 * handler, user id, device id and token. On failure it logs the error code and shows a toast.
 */
package com.sylator.xhouse.iot.jiefeng;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.manager.device.DeviceManager;

public final class ModifyPwdResultListener implements DeviceManager.OnDevManagerListener {
    final CameraModifyPwdActivity host;
    final String newPwd;

    public ModifyPwdResultListener(CameraModifyPwdActivity host, String newPwd) {
        this.host = host;
        this.newPwd = newPwd;
    }

    @Override
    public final void onSuccess(String s, int i, Object o) {
        ApiRequests.modifyCameraPassword(this.host, CameraModifyPwdActivity.getHandler(this.host), CameraModifyPwdActivity.getUserId(this.host), this.host.deviceId, CameraModifyPwdActivity.getToken(this.host), this.newPwd, ((BaseActivity) this.host).TAG);
    }

    @Override
    public final void onFailed(String devId, int msgId, String jsonName, int errorId) {
        CameraLogUtils.logIntAndString(errorId, "", "errorId");
        // These two codes show the request time-out message. Any other code shows the generic
        // failure text with the code appended, so errorId -5 shows the fail text followed by
        // ":-5".
        if (errorId == -99993 || errorId == -10005) {
            this.host.showToastShort(this.host.getResources().getString(R.string.login_txt_request_time_out));
            return;
        }
        String failMsg = this.host.getResources().getString(R.string.nbdevice_set_psw_txt_set_fail) + ":" + errorId;
        this.host.showToastShort(failMsg);
    }
}
