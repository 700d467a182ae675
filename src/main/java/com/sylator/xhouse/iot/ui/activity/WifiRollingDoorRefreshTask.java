package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

/**
 * Asks the cloud for the rolling door's properties. The reply comes back to the activity's
 * handler as what 4, a failure as what 5 (which restarts the poll round).
 */
public final class WifiRollingDoorRefreshTask implements Runnable {
    final WifiRollingDoorDetailActivity activity;

    public WifiRollingDoorRefreshTask(WifiRollingDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApiRequests.getWifiProperties(activity, WifiRollingDoorDetailActivity.getHandler(activity),
                WifiRollingDoorDetailActivity.getToken(activity), WifiRollingDoorDetailActivity.getUserId(activity),
                WifiRollingDoorDetailActivity.getDeviceId(activity), 4, 5, activity.TAG);
    }
}
