package logging;

import android.util.Log;

/**
 * Logs a label and a value under a tag.
 */
public final class LogFormatUtils {

    private LogFormatUtils() {
    }

    public static void logIntWithTag(String label, int value, String tag) {
        Log.e(tag, label + value);
    }
}
