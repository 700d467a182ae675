package com.utils;

/**
 * 蓝牙数据
 */
public class BleUtils {

    /**
     * 设备的蓝牙数据包以 0x8B 0x8B 开头
     */
    public static boolean isXMBleData(byte[] data) {
        return data != null && data.length >= 2 && (data[0] & 0xff) == 0x8B && (data[1] & 0xff) == 0x8B;
    }
}
