/*
 * Task that sets the activity's isSynSend flag to true when it runs and never resets it.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class SynSendRunnable implements Runnable {

    final BleDiscriminateActivity activity;

    public SynSendRunnable(BleDiscriminateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isSynSend = true;
    }
}
