/*
 * Reports the outcome of a device configuration request for CameraLightChooseActivity. On failure
 * it logs the error code and shows a failure toast, leaving the screen open. On success it shows a
 * success toast and finishes the activity. Raw SDK results are only logged.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.lib.MsgContent;
import com.manager.device.config.DevConfigManager;

public final class ConfigResultListener implements DevConfigManager.OnDevConfigResultListener {
    final CameraLightChooseActivity activity;

    public ConfigResultListener(CameraLightChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailed(String deviceId, int resultCode, String errorMsg, int errorCode) {
        // Logs the error code with a fixed tag before telling the user; resultCode and errorMsg
        // are not shown.
        CameraLogUtils.logStringAndInt("\u8bbe\u7f6e\u5931\u8d25==", errorCode, "\u8bbe\u7f6e\u5931\u8d25");
        String msg = this.activity.getResources().getString(R.string.nbdevice_set_psw_txt_set_fail);
        int i = CameraLightChooseActivity.DEFAULT_FLAG;
        this.activity.showToastShort(msg);
    }

    @Override
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
        Log.e("\u8bbe\u7f6e\u6210\u529f", "\u8bbe\u7f6e" + msgContent.toString());
    }

    @Override
    public final void onSuccess(String deviceId, int configType, Object result) {
        Log.e("\u8bbe\u7f6e\u6210\u529f", "\u8bbe\u7f6e\u6210\u529f");
        String msg = this.activity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success);
        int i = CameraLightChooseActivity.DEFAULT_FLAG;
        this.activity.showToastShort(msg);
        this.activity.finish();
    }
}
