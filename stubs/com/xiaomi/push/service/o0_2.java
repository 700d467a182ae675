package com.xiaomi.push.service;

import android.content.Context;

/**
 * Stand-in for the push SDK's cloud config. No config is fetched, so every key reads as the
 * default the caller gives.
 */
public class o0_2 {

    private static o0_2 instance;

    public static synchronized o0_2 c(Context context) {
        if (instance == null) {
            instance = new o0_2();
        }
        return instance;
    }

    public boolean n(int key, boolean defaultValue) {
        return defaultValue;
    }

    public int a(int key, int defaultValue) {
        return defaultValue;
    }
}
