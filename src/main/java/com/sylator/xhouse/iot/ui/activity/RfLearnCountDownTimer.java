/*
 * Runs a one-shot two-second countdown for the RF learn screen. The one-second ticks do nothing,
 * and when the countdown finishes it calls fetchLearnControl on the activity. It only counts after
 * start is called.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class RfLearnCountDownTimer extends CountDownTimer {
    final RfLearnDeviceActivity this$0;

    public RfLearnCountDownTimer(RfLearnDeviceActivity rfLearnDeviceActivity) {
        super(2000L, 1000L);
        this.this$0 = rfLearnDeviceActivity;
    }

    @Override
    public final void onTick(long j) {
    }

    @Override
    public final void onFinish() {
        RfLearnDeviceActivity.fetchLearnControl(this.this$0);
    }
}
