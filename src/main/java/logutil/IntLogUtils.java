package logutil;

import android.util.Log;

/**
 * Log lines with an int value; tag is the last argument.
 */
public final class IntLogUtils {

    private IntLogUtils() {
    }

    public static void logIntValue(StringBuilder builder, int value, String text, String tag) {
        Log.e(tag, builder.append(text).append(value).toString());
    }

    public static void logLabeledInt(String label, int value, String tag) {
        Log.e(tag, label + value);
    }
}
