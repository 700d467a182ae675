package logging;

import android.util.Log;

/**
 * Logs a label and a value under a tag.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void e(String label, Object value, String tag) {
        Log.e(tag, label + value);
    }

    public static void debug(String label, Object value, String tag) {
        Log.d(tag, label + value);
    }
}
