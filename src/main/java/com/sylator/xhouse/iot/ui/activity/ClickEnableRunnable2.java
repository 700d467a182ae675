/*
 * Runnable that sets the activity's isCanClick flag back to true; if the flag is already true, it
 * changes nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

/**
 * Re-enables clicks on NewWifiBleSmartDoorDetailActivity.
 */
public final class ClickEnableRunnable2 implements Runnable {
    final NewWifiBleSmartDoorDetailActivity activity;

    public ClickEnableRunnable2(NewWifiBleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isCanClick) {
            activity.isCanClick = true;
        }
    }
}
