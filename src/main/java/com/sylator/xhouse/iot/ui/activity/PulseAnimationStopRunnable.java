/*
 * Runnable that, when run, stops the pulse animation on the given view through
 * NewWifiBleSmartDoorDetailActivity's static helper.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class PulseAnimationStopRunnable implements Runnable {
    final View view;
    public PulseAnimationStopRunnable(View view) {
        this.view = view;
    }
    @Override
    public void run() {
        NewWifiBleSmartDoorDetailActivity.stopPulseAnimation(this.view);
    }
}
