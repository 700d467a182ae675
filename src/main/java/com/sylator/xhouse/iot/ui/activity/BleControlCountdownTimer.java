/*
 * Waits 1.5 seconds once, then sends a BLE command built from the activity's trimmed bleId, or
 * starts BLE control setup when the activity has no BLE control yet.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;

/**
 * NewWifiBleSmartDoorDetail 蓝牙控制倒计时
 */
public final class BleControlCountdownTimer extends CountDownTimer {
    final NewWifiBleSmartDoorDetailActivity activity;

    public BleControlCountdownTimer(NewWifiBleSmartDoorDetailActivity activity) {
        // The interval equals the total, so onTick does no work and only onFinish matters.
        super(1500, 1500);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (activity.hasBleControl) {
            if (!TextUtils.isEmpty(activity.bleId)) {
                activity.sendBleCommand("32 " + activity.bleId.trim());
            }
        } else {
            NewWifiBleSmartDoorDetailActivity.initBleControl(activity);
        }
    }
}
