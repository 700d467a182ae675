/*
 * Sends the activity's BLE id to the device as a command made of "32 " and the trimmed id, so "
 * AB12 " becomes "32 AB12".
 */
package com.sylator.xhouse.iot.ui.activity;

public final class SendBleIdRunnable2 implements Runnable {
    final BleSmartDoorDetailActivity activity;

    public SendBleIdRunnable2(BleSmartDoorDetailActivity bleSmartDoorDetailActivity) {
        this.activity = bleSmartDoorDetailActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.writeCommand("32 " + this.activity.bleId.trim());
    }
}
