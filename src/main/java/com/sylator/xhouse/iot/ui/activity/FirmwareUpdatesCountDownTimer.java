package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

/**
 * Runs once for 10 seconds, ticking every second. Ticks do nothing, and only onFinish asks for the
 * upgrade version again.
 */
public final class FirmwareUpdatesCountDownTimer extends CountDownTimer {
    final FirmwareUpdatesActivity firmwareUpdatesActivity;

    public FirmwareUpdatesCountDownTimer(FirmwareUpdatesActivity firmwareUpdatesActivity) {
        super(10000L, 1000);
        this.firmwareUpdatesActivity = firmwareUpdatesActivity;
    }

    @Override
    public final void onFinish() {
        firmwareUpdatesActivity.checkVersion();
    }

    @Override
    public final void onTick(long j) {

    }
}
