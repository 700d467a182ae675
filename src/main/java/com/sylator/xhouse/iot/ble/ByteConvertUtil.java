package com.sylator.xhouse.iot.ble;

import codec.HexCodec;

/**
 * Hex text for the frames the controller scans, sends and receives.
 */
public abstract class ByteConvertUtil {

    /**
     * Lowercase, two digits per byte: {0x0A, (byte) 0xFF} gives "0aff". An empty array gives null.
     */
    public static String bytes2HexString(byte[] bytes) {
        return HexCodec.bytesToHex(bytes);
    }

    public static String bytesToHex(byte[] bytes) {
        return HexCodec.bytesToHex(bytes);
    }

    /**
     * Hex text in either case back to bytes: "0aff" gives {0x0A, (byte) 0xFF}.
     */
    public static byte[] hexToByte(String hex) {
        return HexCodec.hexToBytes(hex);
    }
}
