package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class LogoutFinishRunnable implements Runnable {
    @Override
    public void run() {
        // Finishes every stacked activity except main, then the handler's own activity too.
        ActivityStackManager.getInstance().finishAllExceptMain();
        outer.deviceActivity.finish();
    }

    public LogoutFinishRunnable(AddWifiBleAutoDeviceHandler adapter) {
        this.outer = adapter;
    }

    final AddWifiBleAutoDeviceHandler outer;
}
