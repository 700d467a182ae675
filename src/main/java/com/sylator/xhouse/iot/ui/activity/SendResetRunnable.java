/*
 * Delayed reset for a send: if the host's issend flag is still true, it clears the flag and hides
 * the progress dialog; otherwise it does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class SendResetRunnable implements Runnable {
    final BleCamreaScreenDistryActivity host;

    public SendResetRunnable(BleCamreaScreenDistryActivity bleCamreaScreenDistryActivity) {
        this.host = bleCamreaScreenDistryActivity;
    }

    @Override 
    public final void run() {
        if (this.host.issend) {
            this.host.issend = false;
            this.host.hindProDialog();
        }
    }
}
