package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

/**
 * One-second round of the LoRa WC detail screen; when it ends the device properties are requested
 * again through postUpdate.
 */
public final class LoraWCDetailCountDownTimer extends CountDownTimer {
    final LoraWCDeviceDetailActivity activity;

    public LoraWCDetailCountDownTimer(LoraWCDeviceDetailActivity activity) {
        // A single 1000 ms run with a tick interval equal to its length, so only onFinish matters.
        super(1000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        LoraWCDeviceDetailActivity.postUpdate(activity);
    }
}
