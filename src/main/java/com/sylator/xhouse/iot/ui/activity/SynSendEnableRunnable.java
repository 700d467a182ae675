/*
 * Sets isSynSend on the card-number add activity to true when run, and does nothing else.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class SynSendEnableRunnable implements Runnable {

    final BleCamerCardNoAddActivity activity;

    public SynSendEnableRunnable(BleCamerCardNoAddActivity bleCamerCardNoAddActivity) {
        this.activity = bleCamerCardNoAddActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.isSynSend = true;
    }
}
