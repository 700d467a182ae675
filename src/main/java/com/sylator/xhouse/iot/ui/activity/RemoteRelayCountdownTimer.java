/*
 * One-shot timer that calls WifiRemoteRelayActivity.loadDeviceDetail 1.5 seconds after start() is
 * called.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class RemoteRelayCountdownTimer extends CountDownTimer {
    final WifiRemoteRelayActivity owner;

    public RemoteRelayCountdownTimer(WifiRemoteRelayActivity activity) {
        super(1500L, 1500L);
        this.owner = activity;
    }

    /**
     * Intentionally empty, so only the finish matters.
     */
    public void onTick(long millisUntilFinished) {
    }

    public void onFinish() {
        this.owner.loadDeviceDetail();
    }
}
