package com.inuker.bluetooth.library.utils;

/**
 * Stand-in for the BLE library's byte helper (ByteUtils).
 */
public class ByteUtils {

    /**
     * Upper-case hex, two digits a byte ("8B8B01").
     */
    public static String byteToString(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                text.append(String.format("%02X", b & 0xff));
            }
        }
        return text.toString();
    }
}
