/*
 * When run, writes a BLE command of a fixed prefix plus the activity's trimmed bleId, only while
 * hasBleControl is set.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class BleControlRunnable implements Runnable {

    WifiBleSmartDoorDetailActivity activity;

    public BleControlRunnable(WifiBleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.hasBleControl) {
            activity.writeBleCommand("2f " + activity.bleId.trim());
        }
    }
}
