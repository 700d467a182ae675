/*
 * Finishes the receiver's Ble4DetailActivity only if its isScreenOn flag is false when this runs.
 * A delayed post therefore checks the state at that later moment.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class FinishIfScreenOffRunnable implements Runnable {

    final BleStateReceiver2 receiver;

    public FinishIfScreenOffRunnable(BleStateReceiver2 bleStateReceiver6) {
        receiver = bleStateReceiver6;
    }

    public final void run() {
        Ble4DetailActivity activity = receiver.owner;
        if (!activity.isScreenOn) {
            activity.finish();
        }
    }
}
