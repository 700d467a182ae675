package cn.jiguang.log;

import android.util.Log;

/**
 * Log helpers that the screens share.
 */
public final class LogUtils {

    /**
     * Logs the flag followed by the suffix under the tag.
     */
    public static void logBoolean(StringBuilder builder, boolean flag, String suffix, String tag) {
        builder.append(flag);
        builder.append(suffix);
        Log.e(tag, builder.toString());
    }
}
