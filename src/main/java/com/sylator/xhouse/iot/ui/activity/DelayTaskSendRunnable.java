/*
 * Runnable that calls ApiRequests.deleteWifiDeviceTask for one task. It reads the token, user id
 * and device id from the WifiLcpDelayListActivity held as this$0 on the listener. It passes the
 * listener's val$taskVo.id, and the reply goes to the activity's handler.
 */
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
        // Each value is read when run executes, so the request uses the activity's state at that
        // moment.
        WifiLcpDelayListActivity activity = this.listener.this$0;
        String token = WifiLcpDelayListActivity.getToken(activity);
        Long userId = WifiLcpDelayListActivity.getUserId(this.listener.this$0);
        Long deviceId = WifiLcpDelayListActivity.getDeviceId(this.listener.this$0);
        ApiRequests.deleteWifiDeviceTask(activity, token, userId, deviceId,
                this.listener.val$taskVo.id,
                WifiLcpDelayListActivity.getHandler(this.listener.this$0),
                ((BaseActivity) this.listener.this$0).TAG);
    }
}
