/*
 * One-shot timer that asks CatSmartDoorDetailActivity to show its network information when it
 * expires; its ticks do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class CatSmartDoorCountDownTimer extends CountDownTimer {
    final CatSmartDoorDetailActivity activity;

    public CatSmartDoorCountDownTimer(CatSmartDoorDetailActivity activity) {
        // Duration and interval are both 1000 ms, so onFinish fires about one second after
        // start().
        super(1000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        CatSmartDoorDetailActivity.showNetworkInfo(activity);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
