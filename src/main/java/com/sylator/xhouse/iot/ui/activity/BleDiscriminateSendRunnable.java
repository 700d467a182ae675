/*
 * When run, ends a pending send on BleDiscriminateActivity. Only while issend is true does it
 * clear the flag and hide the progress dialog, so repeat runs do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class BleDiscriminateSendRunnable implements Runnable {
    private final BleDiscriminateActivity discriminateActivity;

    public BleDiscriminateSendRunnable(BleDiscriminateActivity discriminateActivity) {
        this.discriminateActivity = discriminateActivity;
    }

    @Override
    public final void run() {
        BleDiscriminateActivity activity = discriminateActivity;
        if (activity.issend) {
            activity.issend = false;
            activity.hindProDialog();
        }
    }
}
