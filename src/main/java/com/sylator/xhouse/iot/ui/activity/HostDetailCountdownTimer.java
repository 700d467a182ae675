package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

/**
 * One-second round of the LR005 host detail screen; when it ends the host status is requested
 * again, and the reply arrives on the activity's handler as code 0.
 */
public final class HostDetailCountdownTimer extends CountDownTimer {
    final XH_LR005HostDetailActivity activity;

    public HostDetailCountdownTimer(XH_LR005HostDetailActivity activity) {
        // A single 1000 ms run with a tick interval equal to its length, so only onFinish matters.
        super(1000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        XH_LR005HostDetailActivity.requestHostStatus(activity);
    }
}
