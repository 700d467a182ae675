package com.sylator.xhouse.iot.ui.activity;

/**
 * Runnable whose only effect is to set the door detail activity's isAnim1 flag back to false when
 * it runs.
 */
public final class ResetAnimRunnable implements Runnable {
    final WifiBleSmartDoorDetailActivity activity;

    public ResetAnimRunnable(WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity) {
        this.activity = wifiBleSmartDoorDetailActivity;
    }

    @Override
    public final void run() {
        this.activity.isAnim1 = false;
    }
}
