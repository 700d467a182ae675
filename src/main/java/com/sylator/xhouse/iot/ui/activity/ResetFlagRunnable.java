/*
 * Runnable that sets the isClick flag of the scan listener's activity back to false when it runs.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class ResetFlagRunnable implements Runnable {

    // $FF: synthetic field
    final AddLoraScanClickListener scanListener;

    public ResetFlagRunnable(AddLoraScanClickListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public void run() {
        AddLora_WC_DeviceActivity.setIsClick(this.scanListener.activity, false);
    }


}
