/*
 * Passes the camera parameters from a successful device-manager call to the presenter; failures
 * are dropped.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import com.lib.sdk.bean.CameraParamBean;
import com.manager.device.DeviceManager;

public final class CameraParamListener implements DeviceManager.OnDevManagerListener {
    final DevMonitorPresenter presenter;

    public CameraParamListener(DevMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String arg0, int arg1, Object arg2) {
        // The result is cast to CameraParamBean, so a call whose result has another type throws
        // ClassCastException here.
        CameraParamBean cameraParamBean = (CameraParamBean) arg2;
        DevMonitorPresenter.updateCameraParam(this.presenter, cameraParamBean);
    }

    @Override
    public final void onFailed(String arg0, int arg1, String arg2, int arg3) {
    }

}
