/*
 * BleCamreaRecognizeRunnable sends the tail of a data string to BleCamreaRecognizeActivity as a
 * hex packet.
 */
package com.sylator.xhouse.iot.ui.activity;

import protocol.BleProtocolHelper;

public final class BleCamreaRecognizeRunnable implements Runnable {
    final BleCamreaRecognizeActivity recognizeActivity;
    final String endData;

    public BleCamreaRecognizeRunnable(BleCamreaRecognizeActivity activity, String data) {
        this.recognizeActivity = activity;
        this.endData = data;
    }

    @Override
    public final void run() {
        // Everything from index 240 onward is sent. endData needs at least 240 characters, and
        // exactly 240 passes an empty string.
        recognizeActivity.sendCommand(BleProtocolHelper.toHexPacket(endData.substring(240, endData.length())));
    }
}
