/*
 * Login callback that, unlike LoginListener, forwards every failure code to the view unchanged
 * after logging it.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.manager.device.DeviceManager;

public final class LoginSimpleListener  implements DeviceManager.OnDevManagerListener {
    final DevMonitorPresenter presenter;

    public LoginSimpleListener(DevMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String arg0, int arg1, Object arg2) {
        // The presenter is notified first, whether or not a view is attached; the view then gets
        // true with code 0.
        DevMonitorPresenter.onLoginSuccess(this.presenter);
        if (DevMonitorPresenter.getView(this.presenter) != null) {
            DevMonitorPresenter.getView(this.presenter).onLoginResult(true,0);
        }
    }

    @Override
    public final void onFailed(String arg0, int arg1, String arg2, int arg3) {
        CameraLogUtils.logStringAndInt("daozhe===",arg3,"daozhe");
        if (DevMonitorPresenter.getView(this.presenter) != null) {
            DevMonitorPresenter.getView(this.presenter).onLoginResult(false,arg3);
        }
    }

}
