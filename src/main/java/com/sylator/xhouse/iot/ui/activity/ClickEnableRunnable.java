/*
 * Re-enables clicks on the RF BLE door screen by setting isCanClick back to true when run, ending
 * a period in which taps were blocked.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class ClickEnableRunnable implements Runnable {
    final RfBleSmartDoorDetailActivity rfBleSmartDoorDetailActivity;

    public ClickEnableRunnable(RfBleSmartDoorDetailActivity rfBleSmartDoorDetailActivity) {
        this.rfBleSmartDoorDetailActivity = rfBleSmartDoorDetailActivity;
    }

    @Override
    public void run() {
        // Setting the flag is idempotent, so running this twice, or after clicks were already
        // enabled, has no further effect.
        if(!rfBleSmartDoorDetailActivity.isCanClick)
            rfBleSmartDoorDetailActivity.isCanClick = true;
    }
}
