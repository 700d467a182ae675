/*
 * Runnable whose only effect is setting the card-log activity's isSynSend flag to true; it never
 * clears the flag.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class BleCamerCardLogSynRunnable implements Runnable {
    final BleCamerCardLogActivity activity;

    public BleCamerCardLogSynRunnable(BleCamerCardLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.isSynSend = true;
    }
}
