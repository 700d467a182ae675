package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class LogoutFinishRunnable implements Runnable {
    @Override
    public void run() {
        // Finishes every stacked activity except main, then the adapter's own activity too.
        ActivityStackManager.getInstance().finishAllExceptMain();
        outer.activity.finish();
    }

    public LogoutFinishRunnable(DoorPanelAdapter adapter) {
        this.outer = adapter;
    }

    final DoorPanelAdapter outer;
}
