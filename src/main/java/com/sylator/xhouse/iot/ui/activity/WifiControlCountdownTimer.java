/*
 * One-shot one-second timer for the control screen's animation count. onTick does nothing. When
 * the second ends, onFinish lowers the activity's timeAnimator and clears isAnimator once the
 * count drops below zero. It then calls restartTimeCount or postOnUiThread, depending on the
 * device status.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

/**
 * 一秒倒计时，结束后更新动画计数并根据设备状态继续处理
 */
public final class WifiControlCountdownTimer extends CountDownTimer {
    final WifiControlDetailActivity detailActivity;

    public WifiControlCountdownTimer(WifiControlDetailActivity detailActivity) {
        // Total time and interval are both 1000 ms, so the work happens once per start, in
        // onFinish.
        super(1000L, 1000L);
        this.detailActivity = detailActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        detailActivity.timeAnimator--;
        // Example: a timeAnimator of 0 becomes -1 and isAnimator turns false; a value of 2 becomes
        // 1 and the flag is left as it was.
        if (detailActivity.timeAnimator < 0) {
            detailActivity.isAnimator = false;
        }
        // Without a device or its AliDeviceVo, neither call below is made after this second ends.
        if (WifiControlDetailActivity.getWifiDevice(detailActivity) != null
                && WifiControlDetailActivity.getWifiDevice(detailActivity).getAliDeviceVo() != null) {
            // Status 0 calls restartTimeCount; any other status calls postOnUiThread instead.
            if (WifiControlDetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().getStatus().intValue() == 0) {
                detailActivity.restartTimeCount();
            } else {
                WifiControlDetailActivity.postOnUiThread(detailActivity);
            }
        }
    }
}
