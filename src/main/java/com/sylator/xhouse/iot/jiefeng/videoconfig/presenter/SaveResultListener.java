/*
 * Tells the presenter's view how a device config save ended, tagged with the key given at
 * construction. A failure reports 0 and a success reports
 * DevConfigState.DEV_CONFIG_UPDATE_SUCCESS.
 */
package com.sylator.xhouse.iot.jiefeng.videoconfig.presenter;

import com.sylator.xhouse.iot.jiefeng.DevConfigState;
import com.manager.device.DeviceManager;

public final class SaveResultListener implements DeviceManager.OnDevManagerListener {
    final RecordSetPresenter presenter;
    /**
     * The key is passed back unchanged with either outcome, so the view can tell which save
     * finished.
     */
    final String key;

    public SaveResultListener(RecordSetPresenter recordSetPresenter, String str) {
        this.presenter = recordSetPresenter;
        this.key = str;
    }

    @Override
    public final void onFailed(String devId, int msgId, String jsonName, int errorId) {
        RecordSetPresenter.getView(this.presenter).onSaveResult(this.key, 0);
    }

    @Override
    public final void onSuccess(String devId, int operationType, Object result) {
        RecordSetPresenter.getView(this.presenter).onSaveResult(this.key, DevConfigState.DEV_CONFIG_UPDATE_SUCCESS);
    }
}
