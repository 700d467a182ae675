package com.sylator.xhouse.iot.ui.activity;

import protocol.BleProtocolHelper;

/**
 * Writes the lock id into compact SET_MENU frames: the trimmed bleId as its bleCode, with no
 * separator, after the opcode the caller put in the builder.
 */
public abstract class BleIdEncoder {

    public static void appendEncodedTrimmed(String bleId, StringBuilder builder) {
        builder.append(BleProtocolHelper.toBleCode(bleId.trim()));
    }
}
