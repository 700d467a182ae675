/*
 * Per-channel play callback. On success it calls the presenter's startMonitor with the stored
 * channel and 1. On failure it sends state 0 with the error id to the view, if one is attached.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import com.manager.device.DeviceManager;

public final class PlayStartListener implements DeviceManager.OnDevManagerListener {
    final DevMonitorPresenter presenter;
    /**
     * Stored by the constructor because the callback's own arguments carry no channel number.
     */
    final int chnId;

    public PlayStartListener(DevMonitorPresenter presenter,int chnId) {
        this.presenter = presenter;
        this.chnId = chnId;
    }

    @Override
    public final void onFailed(String cmd, int msgId, String msg, int errorId) {
        if (DevMonitorPresenter.getView(this.presenter) != null) {
            DevMonitorPresenter.getView(this.presenter).onPlayState(this.chnId, 0,errorId);

        }
    }

    @Override
    public final void onSuccess(String cmd, int msgId, Object param) {
        this.presenter.startMonitor(this.chnId, 1);
    }

}
