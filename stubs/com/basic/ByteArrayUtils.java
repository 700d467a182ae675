package com.basic;

import java.nio.charset.Charset;

/**
 * Stand-in for the camera SDK's byte array helper (ByteArrayUtils): the struct and text helpers of
 * {@link G}.
 */
public class ByteArrayUtils {

    public static String ToString(byte[] data) {
        return G.ToString(data);
    }

    /**
     * GB2312 text of {@code length} bytes from {@code offset}, up to the first zero byte.
     */
    public static String ToGB2312(byte[] data, int offset, int length) {
        int end = offset;
        while (end < offset + length && data[end] != 0) {
            end++;
        }
        return new String(data, offset, end - offset, Charset.forName("GB2312"));
    }

    public static void SetValue(byte[] dest, String value) {
        G.SetValue(dest, value);
    }

    public static void SetValue(byte[] dest, byte[] value) {
        G.SetValue(dest, value);
    }

    public static byte[] ObjToBytes(Object obj) {
        return G.ObjToBytes(obj);
    }

    public static boolean BytesToObj(Object obj, byte[] data) {
        return G.BytesToObj(obj, data);
    }

    public static int Sizeof(Object obj) {
        return G.Sizeof(obj);
    }
}
