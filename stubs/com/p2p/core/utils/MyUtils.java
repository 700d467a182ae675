package com.p2p.core.utils;

import android.app.Activity;

import java.security.SecureRandom;

/**
 * Stand-in for the P2P camera SDK's helpers (MyUtils).
 */
public class MyUtils {

    private static final String PASSWORD_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * A random password of {@code length} letters and digits.
     */
    public static String createRandomPassword(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < length; i++) {
            password.append(PASSWORD_CHARS.charAt(random.nextInt(PASSWORD_CHARS.length())));
        }
        return password.toString();
    }

    public static int dip2px(Activity activity, int dip) {
        return (int) (dip * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Whether a device subtype is a 180-degree panorama camera; the SDK's subtype list is not
     * known here, so none is.
     */
    public static boolean is180Pano(int subtype) {
        return false;
    }
}
