/*
 * Finishes the Ble4DetailReceiver's activity only if the screen is still off when this runs;
 * otherwise it does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class ScreenOffFinishRunnable2 implements Runnable {
    final Ble4DetailReceiver receiver;

    public ScreenOffFinishRunnable2(Ble4DetailReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (!receiver.activity.isScreenOn) {
            receiver.activity.finish();
        }
    }
}
