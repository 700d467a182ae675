/*
 * Waits 500 ms and then has the door detail activity post its handler task; ticks do nothing. A
 * new instance does nothing until start() is called.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class WifiAndGsmDoorFinishTimer extends CountDownTimer {
    final WifiAndGsmDoorDetailActivity wifiAndGsmDoorDetailActivity;

    public WifiAndGsmDoorFinishTimer(WifiAndGsmDoorDetailActivity wifiAndGsmDoorDetailActivity) {
        super(500L, 500L);
        this.wifiAndGsmDoorDetailActivity = wifiAndGsmDoorDetailActivity;
    }

    @Override
    public final void onFinish() {
        WifiAndGsmDoorDetailActivity.postHandlerTask(wifiAndGsmDoorDetailActivity);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
