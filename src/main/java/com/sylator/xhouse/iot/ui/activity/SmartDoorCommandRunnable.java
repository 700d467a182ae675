/*
 * Writes "2f " plus the host's trimmed bleId when run; for example, a bleId of " AB12" sends "2f
 * AB12". The id is read at run time, not at construction.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class SmartDoorCommandRunnable implements Runnable {
    final BleSmartDoorDetailActivity host;

    public SmartDoorCommandRunnable(BleSmartDoorDetailActivity bleSmartDoorDetailActivity) {
        this.host = bleSmartDoorDetailActivity;
    }

    @Override
    public final void run() {
        this.host.writeCommand("2f " + host.bleId.trim());
    }
}
