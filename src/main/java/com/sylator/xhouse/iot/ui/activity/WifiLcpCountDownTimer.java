/*
 * One-second single-shot timer for WifiLcpDetailActivity. Because the total time equals the
 * interval, it works as a delay: onTick does nothing and onFinish calls the activity's
 * onCountDownFinished.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class WifiLcpCountDownTimer extends CountDownTimer {
        final WifiLcpDetailActivity owner;

        public WifiLcpCountDownTimer(WifiLcpDetailActivity owner) {
            super(1000, 1000);
            this.owner = owner;
        }

        @Override
        public final void onFinish() {
            owner.onCountDownFinished();
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }
    }
