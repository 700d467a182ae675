/*
 * Runnable that turns the activity's blecode into a hex string with BleProtocolHelper and passes
 * it to sendBleData after a leading "1B ".
 */
package com.sylator.xhouse.iot.ui.activity;

import protocol.BleProtocolHelper;

public final class BleRfCodeSendRunnable implements Runnable {
    final WifiRfBleControlDetailActivity activity;

    public BleRfCodeSendRunnable(WifiRfBleControlDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // blecode is read when run executes, not when the runnable is built, so later changes to
        // it are picked up.
        String hex = BleProtocolHelper.toHexString(this.activity.blecode);
        this.activity.sendBleData("1B " + hex);
    }
}
