/*
 * One-shot 1.5-second timer for the RF/BLE control detail screen. onTick does nothing, and on
 * finish the timer checks the device status to choose between restarting the round timer and
 * posting a handler task.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class WifiRfBleControlPollTimer extends CountDownTimer {

    final WifiRfBleControlDetailActivity activity;

    public WifiRfBleControlPollTimer(WifiRfBleControlDetailActivity wifiRfBleControlDetailActivity) {
        super(1500L, 1500L);
        this.activity = wifiRfBleControlDetailActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        WifiRfBleControlDetailActivity wifiRfBleControlDetailActivity = this.activity;
        // Status 0 leads back to restartRoundTimer, and any other value, such as 1, posts the
        // handler task instead.
        if (WifiRfBleControlDetailActivity.getWifiDevice(wifiRfBleControlDetailActivity).getAliDeviceVo().getStatus().intValue() == 0) {
            WifiRfBleControlDetailActivity.restartRoundTimer(wifiRfBleControlDetailActivity);
        } else {
            WifiRfBleControlDetailActivity.postHandlerTask(wifiRfBleControlDetailActivity);
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
    }
}
