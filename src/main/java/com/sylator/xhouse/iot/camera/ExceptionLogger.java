package com.sylator.xhouse.iot.camera;

import android.util.Log;

/**
 * Logs an exception's message after the caller's prefix.
 */
public abstract class ExceptionLogger {
    public static void log(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }
}
