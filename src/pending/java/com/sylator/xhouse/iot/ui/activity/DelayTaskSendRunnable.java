package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class DelayTaskSendRunnable implements Runnable {
    final WifiLcpDelayDialogListener listener;

    public DelayTaskSendRunnable(WifiLcpDelayDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        WifiLcpDelayListActivity activity = this.listener.activity;
        String token = WifiLcpDelayListActivity.getToken(activity);
        Long userId = WifiLcpDelayListActivity.getUserId(this.listener.activity);
        Long deviceId = WifiLcpDelayListActivity.getDeviceId(this.listener.activity);
        ApiRequests.deleteWifiDeviceTask(activity, token, userId, deviceId,
                this.listener.taskVo.id,
                WifiLcpDelayListActivity.getHandler(this.listener.activity),
                ((BaseActivity) this.listener.activity).TAG);
    }
}
