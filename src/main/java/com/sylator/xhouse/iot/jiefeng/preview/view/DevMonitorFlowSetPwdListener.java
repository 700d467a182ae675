/*
 * Receives the result of a device password change on the monitor-flow screen. On success it shows
 * a confirmation toast and requests the detect-track config again. The failure and raw SDK
 * callbacks do nothing, so a failed change gives the user no feedback.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.lib.MsgContent;
import com.manager.device.config.DevConfigManager;

public final class DevMonitorFlowSetPwdListener implements DevConfigManager.OnDevConfigResultListener {
    final DevMonitorFlowActivity activity;

    public DevMonitorFlowSetPwdListener(DevMonitorFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFunSDKResult (Message msg, MsgContent ex) {
    }

    @Override
    public final void onSuccess(String json, int id, Object object) {
        android.support.v4.media.session.ToastAndStatusSteps.showShortToast(activity, activity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
        // Reloads the detect-track config once the new password is in place.
        activity.requestDetectTrackConfig();
        if(object instanceof  String){
        }
    }
    @Override
    public final void onFailed(String json, int id, String message, int error){
    }
}
