/*
 * A CountDownTimer whose total and tick interval are both 1000 ms, so about one second after start
 * it calls the activity's onTimerFinish; ticks do nothing.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.CountDownTimer;

public final class GsmCountdownTimer extends CountDownTimer {

    final GsmDeviceDetailActivity gsmActivity;

    public GsmCountdownTimer(GsmDeviceDetailActivity gsmDeviceDetailActivity) {
        super(1000L, 1000L);
        gsmActivity = gsmDeviceDetailActivity;
    }

    @Override
    public final void onFinish() {
        GsmDeviceDetailActivity.onTimerFinish(gsmActivity);
    }

    @Override
    public final void onTick(long l) {
    }
}
