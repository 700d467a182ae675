/*
 * Waits 1.5 seconds, then starts Bluetooth control on the EGE detail screen unless the activity
 * already has it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class WifiBleEgeDelayTimer extends CountDownTimer {
    final WifiBleEGEDetailActivity activity;

    public WifiBleEgeDelayTimer(WifiBleEGEDetailActivity activity) {
        super(1500, 1500);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        if (!activity.hasBleControl) {
            WifiBleEGEDetailActivity.initBleControl(activity);
        }
    }

    /**
     * Ticks are ignored, because only the end of the delay matters.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
