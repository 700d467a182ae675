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
        // The handler, token, user and device id are read from the activity when run executes, so
        // any values set after posting are used.
        ApiRequests.getNetInfo(bleDetailMessageHandler.wifiBleEGEDetailActivity, WifiBleEGEDetailActivity.getHandler(bleDetailMessageHandler.wifiBleEGEDetailActivity), WifiBleEGEDetailActivity.getToken(bleDetailMessageHandler.wifiBleEGEDetailActivity), WifiBleEGEDetailActivity.getUserId(bleDetailMessageHandler.wifiBleEGEDetailActivity), WifiBleEGEDetailActivity.getDeviceId(bleDetailMessageHandler.wifiBleEGEDetailActivity) + "", 26, 1, bleDetailMessageHandler.wifiBleEGEDetailActivity.TAG);
    }
}
