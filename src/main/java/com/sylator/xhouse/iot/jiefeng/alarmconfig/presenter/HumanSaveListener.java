/*
 * Forwards the outcome of a device save to the view's saveHumanResult. Success passes
 * DevConfigState.DEV_CONFIG_UPDATE_SUCCESS and failure passes 0, the same calls
 * HumanResultSaveListener makes.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter;

import com.sylator.xhouse.iot.jiefeng.DevConfigState;
import com.manager.device.DeviceManager;

public final class HumanSaveListener implements DeviceManager.OnDevManagerListener {
    final AlarmSetPresenter presenter;

    public HumanSaveListener(final AlarmSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final String s, final int n, final Object o) {
        AlarmSetPresenter.getView(this.presenter).saveHumanResult(DevConfigState.DEV_CONFIG_UPDATE_SUCCESS);
    }

    @Override
    public void onFailed(final String s, final int n, final String s2, final int n2) {
        // The error arguments are ignored, so a failed save shows up in the view only as the value
        // 0.
        AlarmSetPresenter.getView(this.presenter).saveHumanResult(0);
    }
}
