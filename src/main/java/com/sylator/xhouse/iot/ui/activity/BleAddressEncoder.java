package com.sylator.xhouse.iot.ui.activity;

import codec.HexCodec;

/**
 * Turns one spaced command token into its byte.
 */
public abstract class BleAddressEncoder {

    /**
     * "0a" gives {0x0A}. Null or empty text gives null.
     */
    public static byte[] hexToBytes(String hex) {
        return HexCodec.hexToBytes(hex);
    }
}
