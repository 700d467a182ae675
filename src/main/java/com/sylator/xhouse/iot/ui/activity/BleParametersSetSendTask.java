/*
 * Runnable that sends "2F " plus the trimmed bleId, so " A1 " becomes "2F A1". It sends for every
 * device type except BLUETOOTH_EGA17.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class BleParametersSetSendTask implements Runnable {
    final BleParametersSetList13Activity activity;

    public BleParametersSetSendTask(BleParametersSetList13Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!"BLUETOOTH_EGA17".equals(this.activity.deviceType)) {
            BleParametersSetList13Activity.sendCommand(this.activity, "2F " + this.activity.bleId.trim());
        }
    }
}
