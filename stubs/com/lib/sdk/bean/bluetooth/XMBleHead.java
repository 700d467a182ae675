package com.lib.sdk.bean.bluetooth;

/**
 * Stand-in for the camera SDK's Bluetooth packet head (XMBleHead). A packet is read here as: two
 * marker bytes 0x8B 0x8B, version (1 byte), command id (2), packet number (2), content length (2,
 * big-endian), the content, and from version 2 on a check byte; so a whole packet is content
 * length + 10 bytes (+ 9 for version 1).
 */
public class XMBleHead {

    public static final int HEAD_LEN = 9;

    private int version;
    private int cmdId;
    private int packetNo;
    private int contentDataLen;

    /**
     * Reads the head; false when the bytes are too few or lack the marker.
     */
    public boolean parseHead(byte[] data) {
        if (data == null || data.length < HEAD_LEN || (data[0] & 0xff) != 0x8B || (data[1] & 0xff) != 0x8B) {
            return false;
        }
        version = data[2] & 0xff;
        cmdId = ((data[3] & 0xff) << 8) | (data[4] & 0xff);
        packetNo = ((data[5] & 0xff) << 8) | (data[6] & 0xff);
        contentDataLen = ((data[7] & 0xff) << 8) | (data[8] & 0xff);
        return true;
    }

    public int getVersion() {
        return version;
    }

    public int getCmdId() {
        return cmdId;
    }

    public int getContentDataLen() {
        return contentDataLen;
    }
}
