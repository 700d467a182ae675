/*
 * Finishes the activity held by the given NfcOpenDoorRunnable's owner, but skips the call when
 * that activity is already finishing.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class FinishActivityTask implements Runnable {

    private final NfcOpenDoorRunnable runnable;

    public FinishActivityTask(NfcOpenDoorRunnable runnable) {
        this.runnable = runnable;
    }

    public void run() {
        if (!this.runnable.owner.isFinishing()) {
            this.runnable.owner.finish();
        }
    }
}
