/*
 * Sends the rest of a payload to the discrimination screen by wrapping it with
 * BleProtocolHelper.buildPacket and passing it to sendCommand.
 */
package com.sylator.xhouse.iot.ui.activity;

import protocol.BleProtocolHelper;

public final class BleDiscriminateRunnable implements Runnable {
    final BleDiscriminateActivity bleDiscriminateActivity;
    final String endData;

    public BleDiscriminateRunnable(BleDiscriminateActivity bleDiscriminateActivity, String endData) {
        this.bleDiscriminateActivity = bleDiscriminateActivity;
        this.endData = endData;
    }

    @Override
    public final void run() {
        BleDiscriminateActivity bleDiscriminateActivity = this.bleDiscriminateActivity;
        // 0xf0 is 240, so the first 240 characters are skipped; endData must be at least that
        // long, or substring throws.
        String packet = BleProtocolHelper.buildPacket(this.endData.substring(0xf0, this.endData.length()));
        bleDiscriminateActivity.sendCommand(packet);
    }
}
