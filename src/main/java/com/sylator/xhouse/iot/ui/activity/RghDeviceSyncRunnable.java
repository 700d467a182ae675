/*
 * Asks ApiRequests for the properties of the detail screen's device, reading the activity's
 * handler, token, user ID and device ID at the moment it runs and passing codes 4 and 13 with the
 * activity's tag.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class RghDeviceSyncRunnable implements Runnable {
    final RfRghDeviceDetailActivity owner;

    public RghDeviceSyncRunnable(RfRghDeviceDetailActivity rfRghDeviceDetailActivity) {
        this.owner = rfRghDeviceDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RfRghDeviceDetailActivity rfRghDeviceDetailActivity = this.owner;
        ApiRequests.getDeviceProperties(rfRghDeviceDetailActivity, RfRghDeviceDetailActivity.getHandler(this.owner), RfRghDeviceDetailActivity.getToken(this.owner), RfRghDeviceDetailActivity.getUserId(rfRghDeviceDetailActivity), RfRghDeviceDetailActivity.getDevice(this.owner).getId(), 4, 13, ((BaseActivity) this.owner).TAG);
    }
}
