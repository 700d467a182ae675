/*
 * One-shot timer that asks the light activity to query device status about one second after
 * start().
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class LightOneCountdownTimer extends CountDownTimer {
    final LightOneZbActivity owner;

    public LightOneCountdownTimer(LightOneZbActivity lightOneZbActivity) {
        // A total of 1000 ms with a 1000 ms interval means no useful ticks, only a single
        // onFinish.
        super(1000, 1000);
        owner = lightOneZbActivity;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        LightOneZbActivity.queryDeviceStatus(owner);
    }
}
