package com.sylator.xhouse.iot.ui.activity;

/**
 * Runnable whose only effect is to set the door detail activity's isclicked flag back to false
 * when it runs.
 */
public final class ResetClickFlagRunnable implements Runnable {
    final NewWifiBleSmartDoorDetailActivity activity;

    public ResetClickFlagRunnable(NewWifiBleSmartDoorDetailActivity newWifiBleSmartDoorDetailActivity) {
        this.activity = newWifiBleSmartDoorDetailActivity;
    }

    @Override
    public final void run() {
        this.activity.isclicked = false;
    }
}
