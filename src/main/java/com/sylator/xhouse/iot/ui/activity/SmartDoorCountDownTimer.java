package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

/**
 * One poll round of the door detail screen: after 1.5 s, without Bluetooth control, the device
 * is fetched again (or Bluetooth control starts when there is no network). The reply restarts the
 * round.
 */
public final class SmartDoorCountDownTimer extends CountDownTimer {
    final WifiBleSmartDoorDetailActivity activity;

    public SmartDoorCountDownTimer(WifiBleSmartDoorDetailActivity activity) {
        super(1500L, 1500L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (!activity.hasBleControl) {
            WifiBleSmartDoorDetailActivity.switchToBleControl(activity);
        }
    }
}
