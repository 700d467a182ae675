/*
 * Login callback with extra log output. On success it notifies the presenter and then the view. On
 * failure it logs arg3 and reports it to the view, remapping one code.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import android.util.Log;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.manager.device.DeviceManager;

public final class LoginErrorLogListener implements DeviceManager.OnDevManagerListener {
    final DevMonitorPresenter presenter;

    public LoginErrorLogListener(DevMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String arg0, int arg1, Object arg2) {
        DevMonitorPresenter.onLoginSuccess(this.presenter);
        Log.e("errorcuowu1111111", "chenggong");
        if (DevMonitorPresenter.getView(this.presenter) != null) {
            DevMonitorPresenter.getView(this.presenter).onLoginResult(true, 0);
        }
    }

    @Override
    public final void onFailed(String arg0, int arg1, String arg2, int arg3) {
        CameraLogUtils.logIntAndString(arg3, "", "errorcuowu11111");
        if (DevMonitorPresenter.getView(this.presenter) != null) {
            // Only -11301 is rewritten: it reaches the view as -113010, while another code such as
            // -1 arrives as -1.
            if (arg3 == -11301) {
                DevMonitorPresenter.getView(this.presenter).onLoginResult(false, -113010);
            } else {
                DevMonitorPresenter.getView(this.presenter).onLoginResult(false, arg3);
            }
        }
    }

}
