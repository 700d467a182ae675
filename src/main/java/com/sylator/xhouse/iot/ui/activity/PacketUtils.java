package com.sylator.xhouse.iot.ui.activity;

import protocol.BleProtocolHelper;

/**
 * Frame pages and lock ids for the BLE parameter screens.
 */
public abstract class PacketUtils {

    /**
     * A page of compact frame hex as spaced byte tokens: "51595A4E" gives "51 59 5A 4E".
     */
    public static String toHex(String page) {
        return BleProtocolHelper.toBleId(page);
    }

    /**
     * The spaced bleId without its spaces, as it follows the opcode of a SET_MENU value.
     */
    public static String encodeId(String bleId) {
        return BleProtocolHelper.toBleCode(bleId);
    }
}
