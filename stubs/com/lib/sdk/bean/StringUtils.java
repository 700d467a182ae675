package com.lib.sdk.bean;

/**
 * Stand-in for the camera SDK's string helper (StringUtils).
 */
public class StringUtils {

    /**
     * True for null or empty text.
     */
    public static boolean isStringNULL(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when both texts are given and equal.
     */
    public static boolean contrast(String a, String b) {
        return a != null && a.equals(b);
    }
}
