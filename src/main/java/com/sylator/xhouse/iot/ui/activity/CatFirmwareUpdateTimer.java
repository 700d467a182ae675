/*
 * Ten-second countdown with 1000 ms ticks for CatFirmwareUpdatesActivity; the ticks do nothing,
 * and when it finishes it calls the owner's requestVersionInfo.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class CatFirmwareUpdateTimer extends CountDownTimer {
    final CatFirmwareUpdatesActivity owner;

    public CatFirmwareUpdateTimer(CatFirmwareUpdatesActivity catFirmwareUpdatesActivity) {
        super(10000L, 1000L);
        this.owner = catFirmwareUpdatesActivity;
    }

    @Override
    public final void onFinish() {
        this.owner.requestVersionInfo();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
