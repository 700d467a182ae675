/*
 * Receives the outcome of the device password change started by SetPwdClickListener. On success it
 * closes the progress dialog and sets isSuccess on the host. It then either registers the camera
 * through ApiRequests.addCamera or updates the server-side password through modifyCameraPassword.
 * On failure it closes the dialog, schedules SetPwdTimeoutTask and shows a toast.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.lib.FunSDK;
import com.manager.device.DeviceManager;

public final class SetPwdResultListener implements DeviceManager.OnDevManagerListener {
    final CameraSetPwdActivity host;
    final String newPwd;

    public SetPwdResultListener(CameraSetPwdActivity host, String newPwd) {
        this.host = host;
        this.newPwd = newPwd;
    }

    @Override
    public final void onSuccess(String s, int i, Object o) {
        String name = FunSDK.DevGetLocalUserName(this.host.devId);
        String pwd = FunSDK.DevGetLocalPwd(this.host.devId);
        Log.e("FunSDKusernamesunnc", name);
        Log.e("FunSDKdevPwd", TextUtils.isEmpty(pwd) ? "" : "******");
        this.host.hindProDialog();
        this.host.isSuccess = true;
        CameraSetPwdActivity activity = this.host;
        // A null or zero deviceId selects addCamera, which receives the new password in two of its
        // argument slots. Any other value selects modifyCameraPassword with that id.
        if (activity.deviceId == null || activity.deviceId.longValue() == 0) {
            ApiRequests.addCamera(this.host,
                    CameraSetPwdActivity.getToken(this.host),
                    CameraSetPwdActivity.getUserId(this.host),
                    this.host.devId,
                    "XM",
                    "XM",
                    this.newPwd,
                    "",
                    "",
                    this.newPwd,
                    "",
                    "",
                    CameraSetPwdActivity.getHandler(this.host),
                    21,
                    ((BaseActivity) this.host).TAG);
            return;
        }
        Log.e("daozhe", "sss");
        ApiRequests.modifyCameraPassword(this.host, CameraSetPwdActivity.getHandler(this.host), CameraSetPwdActivity.getUserId(this.host), this.host.deviceId, CameraSetPwdActivity.getToken(this.host), this.newPwd, ((BaseActivity) this.host).TAG);
    }

    @Override
    public final void onFailed(String devId, int msgId, String jsonName, int errorId) {
        this.host.hindProDialog();
        Log.e("错误信息", "s=" + devId + "i=errorId=" + errorId);
        // The Handler is bound to the calling thread's looper. SetPwdTimeoutTask runs 1500 ms
        // later whatever the error code.
        new Handler().postDelayed(new SetPwdTimeoutTask(this), 1500L);
        // The two time-out codes show the time-out message. Every other code, -11301 included,
        // shows only the number, so -11301 shows "-11301".
        switch (errorId) {
            case -99993:
            case -10005:
                this.host.showToastShort(this.host.getResources().getString(R.string.login_txt_request_time_out));
                return;
            case -11301:
                this.host.showToastShort("" + errorId);
                return;
            default:
                this.host.showToastShort("" + errorId);
                return;
        }
    }
}
