package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;

/**
 * One-shot 1.5 second timer. On finish it sends "32 <bleId>" over BLE if BLE control
 * is available, otherwise it calls RfBleSmartDoorDetailActivity.initBleDevice.
 */
public final class BleControlTimer extends CountDownTimer {

    final RfBleSmartDoorDetailActivity activity;

    public BleControlTimer(RfBleSmartDoorDetailActivity activity) {
        // The interval equals the total duration, so this acts as a single 1.5 s delay that ends
        // in onFinish.
        super(1500L, 1500L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // No intermediate actions needed — this is a one-shot delay timer.
    }

    @Override
    public void onFinish() {
        if (activity.hasBleControl) {
            // With BLE control but an empty bleId, nothing is sent and initBleDevice is not
            // called.
            if (!TextUtils.isEmpty(activity.bleId)) {
                activity.sendBleData("32 " + activity.bleId.trim());
            }
        } else {
            RfBleSmartDoorDetailActivity.initBleDevice(activity);
        }
    }
}
