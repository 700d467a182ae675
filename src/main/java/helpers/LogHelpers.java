/*
 * Joins text around a value, and logs a builder's text with a number appended, at error priority
 * under the given tag.
 */
package helpers;

import android.util.Log;

/**
 * Log lines and joined text.
 */
public final class LogHelpers {

    private LogHelpers() {
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static void logWithNumber(StringBuilder builder, int value, String tag) {
        Log.e(tag, builder.append(value).toString());
    }
}
