/*
 * Takes the part of a device reply after its first 240 characters, wraps it with buildPacket and
 * sends it through the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class BleDiscriminateParseTask implements Runnable {
     final BleDiscriminateActivity activity;
    final String message;

    public BleDiscriminateParseTask(BleDiscriminateActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {

        String discsamerResult = message;
        // Forwards everything after the first 240 characters. A reply shorter than 240 is
        // ignored.
        if (discsamerResult.length() < 240) {
            return;
        }
        // A reply of exactly 240 characters passes the check and gives an empty tail, which is
        // still packed and sent.
        String  str_standByID = protocol.BleProtocolHelper.buildPacket(discsamerResult.substring(240,discsamerResult.length()));
        activity.sendCommand(str_standByID);
    }
}
