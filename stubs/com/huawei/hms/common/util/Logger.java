package com.huawei.hms.common.util;

import android.util.Log;

/**
 * Stand-in for the push SDK's logger (Logger): writes to the platform log.
 */
public class Logger {

    public static void e(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }
}
