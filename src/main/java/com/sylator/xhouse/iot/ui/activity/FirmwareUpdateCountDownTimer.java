/*
 * One-shot ten-second timer that, when it finishes, asks RfBleFirmwareUpdatesActivity to request
 * the firmware info again; the per-second ticks do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class FirmwareUpdateCountDownTimer extends CountDownTimer{
    public FirmwareUpdateCountDownTimer(RfBleFirmwareUpdatesActivity rfBleFirmwareUpdatesActivity) {
        // 10000 ms in total with a 1000 ms interval gives about ten empty onTick calls, followed
        // by onFinish.
        super(10000L, 1000);
        this.rfBleFirmwareUpdatesActivity = rfBleFirmwareUpdatesActivity;
    }

    final RfBleFirmwareUpdatesActivity rfBleFirmwareUpdatesActivity;

    @Override
    public final void onFinish() {
        rfBleFirmwareUpdatesActivity.requestFirmwareInfo();
    }

    @Override
    public final void onTick(long j) {

    }
}
