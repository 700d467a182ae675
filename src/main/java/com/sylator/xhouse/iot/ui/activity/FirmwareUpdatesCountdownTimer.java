/*
 * Ten-second countdown with one-second ticks. Each tick does nothing, and when the countdown ends
 * it calls the owner's checkVersion once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class FirmwareUpdatesCountdownTimer extends CountDownTimer {
    final FirmwareUpdatesActivity owner;

    public FirmwareUpdatesCountdownTimer(FirmwareUpdatesActivity firmwareUpdatesActivity) {
        super(10000L, 1000L);
        this.owner = firmwareUpdatesActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        this.owner.checkVersion();
    }
}
