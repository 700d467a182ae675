/*
 * Forwards the outcome of a device save to the view's saveLossResult. Success passes
 * DevConfigState.DEV_CONFIG_UPDATE_SUCCESS and failure passes 0.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter;

import com.sylator.xhouse.iot.jiefeng.DevConfigState;
import com.manager.device.DeviceManager;

public final class LossConfigListener implements DeviceManager.OnDevManagerListener {
    final AlarmSetPresenter presenter;

    public LossConfigListener(final AlarmSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final String s, final int n, final Object o) {
        AlarmSetPresenter.getView(this.presenter).saveLossResult(DevConfigState.DEV_CONFIG_UPDATE_SUCCESS);
    }

    @Override
    public void onFailed(final String s, final int n, final String s2, final int n2) {
        // The error code and message are discarded here, so the view cannot tell one failure cause
        // from another.
        AlarmSetPresenter.getView(this.presenter).saveLossResult(0);
    }
}
