/*
 * When run, builds a fixed command frame, logs it and sends it once through the owning activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import codec.CommandCodec;

public final class BleDiscriminateRunnable2 implements Runnable {
    final BleDiscriminateActivity owner;

    public BleDiscriminateRunnable2(BleDiscriminateActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        // Integer.toHexString(12) is "c", so "0" + "c" + "00" gives "0c00", a little-endian
        // two-byte 12, followed by command code 20005 and a fixed trailer.
        String data = codec.HexCodec.hexUpper("QYZN".getBytes()) + "0" + Integer.toHexString(12) + "00" + codec.HexCodec.littleEndianHex(20005) + "00000100";
        Log.e("endData发送数据", data);
        this.owner.sendCommand(CommandCodec.encodeCommand(data));
    }
}
