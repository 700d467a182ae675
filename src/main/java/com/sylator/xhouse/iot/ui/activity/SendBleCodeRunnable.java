/*
 * When run, sends the activity's trimmed bleCode with the "32" prefix as a Bluetooth command.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class SendBleCodeRunnable implements Runnable {
    final New4GSmartDoorDetailActivity activity;

    public SendBleCodeRunnable(New4GSmartDoorDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void run() {
        activity.sendBleCommand("32" + activity.bleCode.trim());
    }
}
