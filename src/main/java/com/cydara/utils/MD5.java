/*
 * Hashes the input's UTF-8 bytes with MD5 and writes each of the 16 digest bytes as two uppercase
 * hex digits.
 */
package com.cydara.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为 32 位大写十六进制字符串
 */
public class MD5 {

    public String getMD5ofStr(String inbuf) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null input throws NullPointerException here.
            byte[] bytes = digest.digest(inbuf.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
