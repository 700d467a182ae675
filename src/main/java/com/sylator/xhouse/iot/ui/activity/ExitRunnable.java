/*
 * Runnable used by the LoRa host list handler that hides the progress dialog, finishes every
 * stacked activity except the main one, then finishes the handler's own activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class ExitRunnable implements Runnable {
    final LoraHostListHandler loraHostListHandler;

    public ExitRunnable(LoraHostListHandler handler) {
        this.loraHostListHandler = handler;
    }

    @Override
    public final void run() {
        this.loraHostListHandler.activity.hindProDialog();
        ActivityStackManager.getInstance().finishAllExceptMain();
        this.loraHostListHandler.activity.finish();
    }
}
