/*
 * Five-second splash countdown with one-second ticks. Ticks only log the remaining milliseconds;
 * on finish, enterMainActivity runs unless the activity's isGotoMain is already true.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

/**
 * 启动页倒计时
 */
public final class SplashCountDownTimer2 extends CountDownTimer {
    final SplashDeskTopActivity owner;

    public SplashCountDownTimer2(SplashDeskTopActivity splashDeskTopActivity) {
        super(5000L, 1000L);
        this.owner = splashDeskTopActivity;
    }

    @Override
    public final void onFinish() {
        Log.d(SplashDeskTopActivity.TAG, "onFinish: goToMainActivity");
        if (!owner.isGotoMain)
            owner.enterMainActivity();
    }

    @Override
    public final void onTick(long arg1) {
        Log.d(SplashDeskTopActivity.TAG, "millisUntilFinished: " + arg1);
    }
}
