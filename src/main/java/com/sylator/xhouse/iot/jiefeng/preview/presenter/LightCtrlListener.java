/*
 * Serialises the white-light settings returned by a device-manager call to JSON with fastjson and
 * hands the string to the view; failures are ignored.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import com.alibaba.fastjson.JSON;
import com.lib.sdk.bean.WhiteLightBean;
import com.manager.device.DeviceManager;

public final class LightCtrlListener implements DeviceManager.OnDevManagerListener {
    final DevMonitorPresenter presenter;

    public LightCtrlListener(DevMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailed(String arg0, int arg1, String arg2, int arg3) {
    }

    @Override
    public final void onSuccess(String arg0, int arg1, Object arg2) {
        // The result must be a WhiteLightBean; the cast runs before the view check, so it happens
        // even when no view is attached.
        WhiteLightBean bean = (WhiteLightBean) arg2;
        if (DevMonitorPresenter.getView(this.presenter) != null) {
            DevMonitorPresenter.getView(this.presenter).onLightCtrlResult(JSON.toJSONString(bean));
        }
    }

}
