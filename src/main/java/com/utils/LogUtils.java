/*
 * Sends debug messages to logcat, writing the text null in place of a null message.
 */
package com.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class LogUtils {

    public static void debugInfo(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
