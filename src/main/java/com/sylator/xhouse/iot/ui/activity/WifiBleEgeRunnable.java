/*
 * When run, asks ApiRequests for the device's network info, using the handler, token, user id and
 * device id read from the detail activity held by the message handler; the device id is turned
 * into text by appending an empty string.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

// 请求设备网络信息
public final class WifiBleEgeRunnable implements Runnable {
    final BleDetailMessageHandler bleDetailMessageHandler;

    public WifiBleEgeRunnable(BleDetailMessageHandler bleDetailMessageHandler) {
        this.bleDetailMessageHandler = bleDetailMessageHandler;
    }

    @Override
    public void run() {
        ApiRequests.getNetInfo(bleDetailMessageHandler.detailActivity, WifiBleEGEDetailActivity.getHandler(bleDetailMessageHandler.detailActivity), WifiBleEGEDetailActivity.getToken(bleDetailMessageHandler.detailActivity), WifiBleEGEDetailActivity.getUserId(bleDetailMessageHandler.detailActivity), WifiBleEGEDetailActivity.getDeviceId(bleDetailMessageHandler.detailActivity) + "", 26, 1, bleDetailMessageHandler.detailActivity.TAG);
    }
}
