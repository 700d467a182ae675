/*
 * Hashes bytes with MD5 from the platform MessageDigest and writes the digest as hex text.
 */
package com.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要
 */
public class SignatureUtil {

    /**
     * MD5 of the data as 32 lower-case hex digits
     */
    public static String md5Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask stops negative bytes from widening to eight digits; each of the 16
                // digest bytes gives two digits, so 0x0a becomes 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Reached only when the MD5 algorithm is unavailable.
            e.printStackTrace();
            return null;
        }
    }
}
