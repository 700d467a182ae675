/*
 * Receives the outcome of a DevConfigManager configuration request for CameraLaguageActivity. A
 * failure logs the error code and shows the set-failed toast but leaves the screen open. A success
 * shows the success toast and closes the activity. Raw SDK result messages are only logged.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.lib.MsgContent;
import com.manager.device.config.DevConfigManager;

public final class CameraSetResultListener implements DevConfigManager.OnDevConfigResultListener{
    final CameraLaguageActivity activity;

    public CameraSetResultListener(CameraLaguageActivity cameraLaguageActivity) {
        this.activity = cameraLaguageActivity;
    }

    @Override
    public final void onFailed(String devId, int operation, String name, int errorCode) {
        CameraLogUtils.logStringAndInt("设置失败==", errorCode, "设置失败");
        CameraLaguageActivity cameraLaguageActivity = this.activity;
        cameraLaguageActivity.showToastShort(cameraLaguageActivity.getResources().getString(R.string.nbdevice_set_psw_txt_set_fail));
    }

    @Override
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
        Log.e("设置成功", "设置" + msgContent.toString());
    }

    @Override
    public final void onSuccess(String devId, int operation, Object obj) {
        Log.e("设置成功", "设置成功");
        CameraLaguageActivity cameraLaguageActivity = this.activity;
        cameraLaguageActivity.showToastShort(cameraLaguageActivity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
        // The activity closes only after success, so after a failure the user stays on the screen
        // and can retry.
        this.activity.finish();
    }
}
