/*
 * Runnable that keeps a reference to a BleCamreaScreenReceiver but has no effect when run.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class BleCamreaScreenRunnable implements Runnable {
    final BleCamreaScreenReceiver receiver;

    public BleCamreaScreenRunnable(BleCamreaScreenReceiver mScreenReceiver) {
        this.receiver = mScreenReceiver;
    }

    @Override
    public void run() {
        // Intentionally does nothing
    }
}
