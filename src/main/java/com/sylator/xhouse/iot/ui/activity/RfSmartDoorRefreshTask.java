/*
 * Runnable that, when run, calls ApiRequests.getWifiProperties for the smart-door activity. It
 * passes the activity's handler, token, user id and device id, the fixed values 4 and 5, and its
 * TAG.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class RfSmartDoorRefreshTask implements Runnable {
    final RfBleSmartDoorDetailActivity activity;

    public RfSmartDoorRefreshTask(RfBleSmartDoorDetailActivity rfBleSmartDoorDetailActivity) {
        this.activity = rfBleSmartDoorDetailActivity;
    }

    @Override
    public final void run() {
        RfBleSmartDoorDetailActivity rfBleSmartDoorDetailActivity = this.activity;
        // TAG is read through a BaseActivity cast of the activity.
        ApiRequests.getWifiProperties(rfBleSmartDoorDetailActivity, RfBleSmartDoorDetailActivity.getHandler(rfBleSmartDoorDetailActivity), RfBleSmartDoorDetailActivity.getToken(this.activity), RfBleSmartDoorDetailActivity.getUserId(this.activity), RfBleSmartDoorDetailActivity.getDeviceId(this.activity), 4, 5, ((BaseActivity) this.activity).TAG);
    }
}
