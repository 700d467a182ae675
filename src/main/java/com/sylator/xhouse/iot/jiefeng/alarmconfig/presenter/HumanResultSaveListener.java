/*
 * Forwards the outcome of a device save to the view's saveHumanResult. Success passes
 * DevConfigState.DEV_CONFIG_UPDATE_SUCCESS and failure passes 0.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter;

import com.sylator.xhouse.iot.jiefeng.DevConfigState;
import com.manager.device.DeviceManager;

public final class HumanResultSaveListener implements DeviceManager.OnDevManagerListener {
    final AlarmSetPresenter presenter;

    public HumanResultSaveListener(final AlarmSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final String s, final int n, final Object o) {
        AlarmSetPresenter.getView(this.presenter).saveHumanResult(DevConfigState.DEV_CONFIG_UPDATE_SUCCESS);
    }

    @Override
    public void onFailed(final String s, final int n, final String s2, final int n2) {
        // None of the failure details (s, n, s2, n2) reach the view; it only learns that the save
        // did not succeed.
        AlarmSetPresenter.getView(this.presenter).saveHumanResult(0);
    }
}
