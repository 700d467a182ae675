/*
 * Runnable that, when run, trims the host activity's bleCode, puts "32" in front of it and sends
 * the result through sendBleCommand.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class BleCodeSendTask implements Runnable {
    public BleCodeSendTask(New4GSmartDoorDetailActivity activity) {
        this.hostActivity = activity;
    }

    final New4GSmartDoorDetailActivity hostActivity;

    @Override
    public final void run() {
        hostActivity.sendBleCommand("32" + hostActivity.bleCode.trim());
    }
}
