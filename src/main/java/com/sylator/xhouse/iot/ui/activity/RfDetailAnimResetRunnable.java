/*
 * Sets the detail activity's isAnim2 flag back to false when run, typically after being posted to
 * a handler with a delay.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class RfDetailAnimResetRunnable implements Runnable {
    final RfBleSmartDoorDetailActivity rfBleSmartDoorDetailActivity;

    public RfDetailAnimResetRunnable(RfBleSmartDoorDetailActivity rfBleSmartDoorDetailActivity) {
        this.rfBleSmartDoorDetailActivity = rfBleSmartDoorDetailActivity;
    }

    @Override
    public void run() {
        rfBleSmartDoorDetailActivity.isAnim2 = false;
    }
}
