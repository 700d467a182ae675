/*
 * Half-second one-shot timer. Its tick does nothing, and when it finishes it calls postUpdate on
 * the rolling door activity, so starting it delays that update by 500 ms.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class RollingDoorCountDownTimer extends CountDownTimer {
    @Override
    public void onTick(long millisUntilFinished) {

    }



    @Override
    public void onFinish() {
        WifiRollingDoorDetailActivity.postUpdate(outer);
    }

    final WifiRollingDoorDetailActivity outer;

    public RollingDoorCountDownTimer(WifiRollingDoorDetailActivity activity) {
        super(500L, 500L);
        this.outer = activity;
    }
}
