/*
 * Runnable created by the smart door detail handler that requests network info for the activity's
 * device. It reaches the activity through the handler's own this$0 field. It passes the device id
 * as a string along with codes 26 and 1.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class SmartDoorDetailRunnable implements Runnable {
    final WifiBleSmartDoorDetailHandler this$0;

    public SmartDoorDetailRunnable(WifiBleSmartDoorDetailHandler handler) {
        super();
        this.this$0 = handler;
    }

    @Override
    public void run() {
        ApiRequests.getNetInfo(this.this$0.this$0, WifiBleSmartDoorDetailActivity.getHandler(this.this$0.this$0), WifiBleSmartDoorDetailActivity.getToken(this.this$0.this$0), WifiBleSmartDoorDetailActivity.getUserId(this.this$0.this$0), WifiBleSmartDoorDetailActivity.getDeviceId(this.this$0.this$0) + "", 26, 1, this.this$0.this$0.TAG);
    }
}
