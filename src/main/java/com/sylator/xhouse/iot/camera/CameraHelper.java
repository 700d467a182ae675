/*
 * Static helpers that write a single error-level log line under the caller's tag, built from the
 * parts the caller passes.
 */
package com.sylator.xhouse.iot.camera;

import android.util.Log;

/**
 * Logging helpers.
 */
public abstract class CameraHelper {
    public static void logConcat(String prefix, String message, String tag) {
        Log.e(tag, new StringBuilder(prefix).append(message).toString());
    }

    public static void logAppend(StringBuilder sb, int val, String tag) {
        // The caller's builder is changed in place and keeps the number afterwards.
        sb.append(val);
        Log.e(tag, sb.toString());
    }
}
