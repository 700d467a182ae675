/*
 * Runnable that requests network info for the device of the WifiBleEGEDetailActivity, which it
 * reaches through BleDetailMessageHandler.detailActivity. The reply goes to that activity's
 * handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class WifiBleEgeDetailTask implements Runnable {
    final BleDetailMessageHandler h;

    public WifiBleEgeDetailTask(BleDetailMessageHandler handler) {
        this.h = handler;
    }

    public void run() {
        // The device id is sent as a decimal string, along with 26 and 1 unchanged.
        ApiRequests.getNetInfo(this.h.detailActivity, WifiBleEGEDetailActivity.getHandler(this.h.detailActivity), WifiBleEGEDetailActivity.getToken(this.h.detailActivity), WifiBleEGEDetailActivity.getUserId(this.h.detailActivity), WifiBleEGEDetailActivity.getDeviceId(this.h.detailActivity) + "", 26, 1, ((BaseActivity)this.h.detailActivity).TAG);
    }
}
