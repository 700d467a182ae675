/*
 * Login callback that tells the presenter about a success and reports each outcome to the view,
 * logging both under the errorcuowu tags.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import android.util.Log;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.manager.device.DeviceManager;

public final class LoginDebugListener implements DeviceManager.OnDevManagerListener {
    final DevMonitorPresenter presenter;

    public LoginDebugListener(DevMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String arg0, int arg1, Object arg2) {
        // The presenter is notified before the view check, so this happens even when no view is
        // attached.
        DevMonitorPresenter.onLoginSuccess(this.presenter);
        Log.e("errorcuowu","chenggong");
        if (DevMonitorPresenter.getView(this.presenter) != null) {
            DevMonitorPresenter.getView(this.presenter).onLoginResult(true,0);
        }
    }

    @Override
    public final void onFailed(String arg0, int arg1, String arg2, int arg3) {
        // The error arg3 goes to the view unchanged; no code is remapped here.
        CameraLogUtils.logIntAndString(arg3,"","errorcuowu");
        if (DevMonitorPresenter.getView(this.presenter) != null) {
            DevMonitorPresenter.getView(this.presenter).onLoginResult(false,arg3);
        }
    }

}
