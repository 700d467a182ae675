/*
 * One-shot timer whose duration and interval are both 3000 ms. onTick is empty, so only onFinish
 * acts: after three seconds it sends "32" followed by the trimmed bleId.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class SmartDoorQueryTimer extends CountDownTimer {
    final BleSmartDoorEga17DetailActivity activity;

    public SmartDoorQueryTimer(BleSmartDoorEga17DetailActivity activity) {
        super(3000L, 3000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.activity.sendCommand("32 " + this.activity.bleId.trim());
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
