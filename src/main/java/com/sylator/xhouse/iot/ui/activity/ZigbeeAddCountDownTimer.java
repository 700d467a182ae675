/*
 * Three-second wait while adding a Zigbee device, ticking each second with nothing done per tick.
 * When it ends, AddZigbeeDeviceActivity.onWaitFinished runs for the owning activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

/**
 * 添加zigbee 倒计时
 */
public final class ZigbeeAddCountDownTimer extends CountDownTimer {
    final AddZigbeeDeviceActivity owner;

    public ZigbeeAddCountDownTimer(AddZigbeeDeviceActivity addZigbeeDeviceActivity) {
        super(3000L, 1000L);
        this.owner = addZigbeeDeviceActivity;
    }

    @Override
    public final void onFinish() {
        AddZigbeeDeviceActivity.onWaitFinished(this.owner);
    }

    @Override
    public final void onTick(long arg2) {
    }
}
