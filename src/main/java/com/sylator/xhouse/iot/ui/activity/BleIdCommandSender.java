package com.sylator.xhouse.iot.ui.activity;

/**
 * Asks the lock for page 1 of its card list ("17" with bleId) on the first connection; the "17"
 * and "18" replies page on from there.
 */
public final class BleIdCommandSender implements Runnable {
    final NewWifiBleSmartDoorDetailActivity activity;

    public BleIdCommandSender(NewWifiBleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NewWifiBleSmartDoorDetailActivity.sendBleCommand(activity, 1, "17");
    }
}
