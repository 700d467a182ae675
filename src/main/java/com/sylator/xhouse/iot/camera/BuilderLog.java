package com.sylator.xhouse.iot.camera;

import android.util.Log;

/**
 * Appends a number and a suffix to the caller's builder and logs it.
 */
public abstract class BuilderLog {
    public static void appendAndLog(long val, String suffix, String tag, StringBuilder sb) {
        sb.append(val);
        sb.append(suffix);
        Log.d(tag, sb.toString());
    }
}
