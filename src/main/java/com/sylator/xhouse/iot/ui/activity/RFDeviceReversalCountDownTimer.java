/*
 * One-second countdown with no work on ticks; when it ends, it asks RFDeviceReversalActivity to
 * query the learning status once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class RFDeviceReversalCountDownTimer extends CountDownTimer {
    final RFDeviceReversalActivity activity;

    public RFDeviceReversalCountDownTimer(RFDeviceReversalActivity activity) {
        super(1000, 1000);
        this.activity = activity;

    }

    @Override
    public final void onFinish() {
        activity.queryLearningStatus();
    }

    @Override
    public final void onTick(long j) {
    }
}
