package com.lib.sdk.bean.bluetooth;

import java.util.Arrays;

/**
 * Stand-in for the camera SDK's Bluetooth packet (XMBleData): a whole packet as laid out in
 * {@link XMBleHead}.
 */
public class XMBleData {

    private final XMBleHead head = new XMBleHead();
    private byte[] contentData;

    /**
     * Reads a whole packet; false when the bytes are not one.
     */
    public boolean parseData(byte[] data) {
        if (!head.parseHead(data)) {
            return false;
        }
        int length = head.getContentDataLen();
        int total = length + XMBleHead.HEAD_LEN + (head.getVersion() == 1 ? 0 : 1);
        if (data.length < total) {
            return false;
        }
        contentData = Arrays.copyOfRange(data, XMBleHead.HEAD_LEN, XMBleHead.HEAD_LEN + length);
        return true;
    }
}
