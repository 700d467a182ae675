/*
 * Sends the command "32 " followed by the trimmed bleId through the activity's sendLockCommand.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class BleRooringDoorCommandRunnable implements Runnable {
    final BleRooringDoorDetailActivity activity;

    public BleRooringDoorCommandRunnable(BleRooringDoorDetailActivity bleRooringDoorDetailActivity) {
        this.activity = bleRooringDoorDetailActivity;
    }

    @Override
    public final void run() {
        // bleId must be non-null when this runs, since trim() is called on it directly.
        this.activity.sendLockCommand("32 " + this.activity.bleId.trim());
    }
}
