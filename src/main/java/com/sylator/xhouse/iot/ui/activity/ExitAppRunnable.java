/*
 * Runnable that hides the progress dialog and finishes every stacked activity except the main one
 * through ActivityStackManager. It then finishes the handler's own activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class ExitAppRunnable implements Runnable {
    final LoraDeviceListHandler handler;

    public ExitAppRunnable(LoraDeviceListHandler loraDeviceListHandler) {
        this.handler = loraDeviceListHandler;
    }

    @Override
    public final void run() {
        this.handler.activity.hindProDialog();
        ActivityStackManager.getInstance().finishAllExceptMain();
        this.handler.activity.finish();
    }
}
