/*
 * Sends a BLE command made from the door's BLE id, but only while the activity holds BLE control.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class RfBleCommandRunnable implements Runnable {
    final RfBleSmartDoorDetailActivity owner;

    public RfBleCommandRunnable(RfBleSmartDoorDetailActivity rfBleSmartDoorDetailActivity) {
        owner = rfBleSmartDoorDetailActivity;
    }

    @Override
    public void run() {
        if (owner.hasBleControl) {
            // bleId must be non-null when control is held. For example, " A1 " becomes "2f A1".
            String command = "2f " + owner.bleId.trim();
            owner.sendBleData(command);
        }
    }
}
