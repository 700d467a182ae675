/*
 * Short splash delay: after 500 ms it moves on to the main activity, but only if the splash still
 * holds its timer and is still on the activity stack.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class SplashCountDownTimer extends CountDownTimer {
    final SplashActivity splashActivity;

    public SplashCountDownTimer(SplashActivity splashActivity) {
        // The 1000 ms interval is longer than the 500 ms total, so ticks serve only for logging
        // and onFinish does the work.
        super(500,1000);
        this.splashActivity = splashActivity;
    }

    @Override
    public void onFinish() {
        Log.d(this.splashActivity.TAG, "onFinish: goToMainActivity");
        // Both checks stop a stale timer from opening the main screen after the splash timer was
        // dropped or the splash left the stack.
        if (SplashActivity.getTimeCount(splashActivity) != null && ActivityStackManager.getInstance().hasActivity(SplashActivity.class)) {
            splashActivity.enterMainActivity();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.d(this.splashActivity.TAG, "millisUntilFinished: " + millisUntilFinished);
    }
}
