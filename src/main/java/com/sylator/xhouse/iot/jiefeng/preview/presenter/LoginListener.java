/*
 * Login callback. On success it notifies the presenter and then sends true with code 0 to the
 * view; on failure it logs the error code and sends false with that code.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.manager.device.DeviceManager;

public final class LoginListener implements DeviceManager.OnDevManagerListener {
    final DevMonitorPresenter presenter;

    public LoginListener(DevMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String arg0, int arg1, Object arg2) {
        DevMonitorPresenter.onLoginSuccess(this.presenter);
        if (DevMonitorPresenter.getView(this.presenter) != null) {
            DevMonitorPresenter.getView(this.presenter).onLoginResult(true,0);
        }
    }

    @Override
    public final void onFailed(String arg0, int arg1, String arg2, int arg3) {
        CameraLogUtils.logStringAndInt("daozhe===",arg3,"daozhe");
        if (DevMonitorPresenter.getView(this.presenter) != null) {
            // Only -11301 is rewritten, to -113010; every other error, say -1, goes to the view
            // unchanged.
            if(arg3==-11301){
                DevMonitorPresenter.getView(this.presenter).onLoginResult(false, -113010);
            }else{
                DevMonitorPresenter.getView(this.presenter).onLoginResult(false,arg3);
            }
        }
    }

}
