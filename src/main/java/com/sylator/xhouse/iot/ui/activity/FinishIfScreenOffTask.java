/*
 * A Runnable that finishes the receiver's activity when it runs, unless that activity's isScreenOn
 * flag is set at that moment.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class FinishIfScreenOffTask implements Runnable {

    final BleAW08StateReceiver bleAW08StateReceiver;

    public FinishIfScreenOffTask(BleAW08StateReceiver bleAW08StateReceiver) {
        this.bleAW08StateReceiver = bleAW08StateReceiver;
    }

    @Override
    public final void run() {
        // The flag is read when run executes, not when the task is built, so a later change still
        // counts.
        if (!bleAW08StateReceiver.activity.isScreenOn) {
            bleAW08StateReceiver.activity.finish();
        }
    }
}
