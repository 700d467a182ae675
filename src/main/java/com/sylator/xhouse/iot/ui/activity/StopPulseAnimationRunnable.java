/*
 * Runnable that calls New4GSmartDoorDetailActivity.stopPulseAnimation on the view it was built
 * with.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class StopPulseAnimationRunnable implements Runnable {
    final View view;

    public StopPulseAnimationRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        New4GSmartDoorDetailActivity.stopPulseAnimation(this.view);
    }
}
