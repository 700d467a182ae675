/*
 * Per-channel callback for a play request. On success it asks the presenter to start monitoring
 * chnId with 1. On failure it reports state 0 and the error id to the view.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import com.manager.device.DeviceManager;

public final class PlayMonitorListener implements DeviceManager.OnDevManagerListener {
    final DevMonitorPresenter presenter;
    /**
     * Channel the request was made for, fixed at construction because the callback's own arguments
     * carry no channel number.
     */
    final int chnId;

    public PlayMonitorListener(DevMonitorPresenter presenter,int chnId) {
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
