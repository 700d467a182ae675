/*
 * Runs after a wait: it always hides the host's progress dialog, then closes the host unless the
 * host's isSend flag is set.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class KeyNumFinishRunnable implements Runnable {
    final BleKeyNumActivity host;

    public KeyNumFinishRunnable(BleKeyNumActivity bleKeyNumActivity) {
        this.host = bleKeyNumActivity;
    }

    @Override 
    public final void run() {
        this.host.hindProDialog();
        if (this.host.isSend) {
            return;
        }
        this.host.finish();
    }
}
