package com.sylator.xhouse.iot.ui.activity;

/**
 * Unlocks clicks on CatSmartDoorDetailActivity once the start-up delay has passed.
 */
public final class ClickEnableRunnable4 implements Runnable {
    final CatSmartDoorDetailActivity activity;

    public ClickEnableRunnable4(CatSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isCanClick = true;
    }
}
