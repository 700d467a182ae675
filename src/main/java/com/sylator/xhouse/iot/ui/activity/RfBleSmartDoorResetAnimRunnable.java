/*
 * Clears isAnim1 on the RfBleSmartDoorDetailActivity it was built with, each time it runs.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class RfBleSmartDoorResetAnimRunnable implements Runnable {
    final RfBleSmartDoorDetailActivity activity;

    public RfBleSmartDoorResetAnimRunnable(RfBleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.isAnim1 = false;
    }
}
