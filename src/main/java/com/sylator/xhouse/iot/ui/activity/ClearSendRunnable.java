/*
 * Ends a pending send: if the activity's issend flag is still set, it clears the flag and hides
 * the progress dialog; otherwise it does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class ClearSendRunnable implements Runnable {
    final BleCamreaRateActivity activity;

    public ClearSendRunnable(BleCamreaRateActivity bleCamreaRateActivity) {
        this.activity = bleCamreaRateActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.issend) {
            this.activity.issend = false;
            this.activity.hindProDialog();
        }
    }
}
