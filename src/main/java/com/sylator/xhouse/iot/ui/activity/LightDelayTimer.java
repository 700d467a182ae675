/*
 * One-shot delay timer. Total time and tick interval are both 1000 ms and onTick is empty, so
 * onFinish asks the activity to request device details about one second after start().
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class LightDelayTimer extends CountDownTimer {
    final LightTwoOrThreeZbActivity activity;

    public LightDelayTimer(LightTwoOrThreeZbActivity lightTwoOrThreeZbActivity) {
        super(1000L, 1000L);
        this.activity = lightTwoOrThreeZbActivity;
    }

    @Override
    public final void onTick(long j) {
    }

    @Override
    public final void onFinish() {
        LightTwoOrThreeZbActivity.requestDeviceDetail(this.activity);
    }
}
