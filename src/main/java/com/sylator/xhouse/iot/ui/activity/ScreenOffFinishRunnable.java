/*
 * When run, finishes the receiver's detail activity only if isScreenOn is false at that moment,
 * not when the runnable was created.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class ScreenOffFinishRunnable implements Runnable {
    final Ble092DetailReceiver receiver;

    public ScreenOffFinishRunnable(Ble092DetailReceiver ble092DetailReceiver) {
        this.receiver = ble092DetailReceiver;
    }

    @Override
    public final void run() {
        if (!this.receiver.detailActivity.isScreenOn) {
            this.receiver.detailActivity.finish();
        }
    }
}
