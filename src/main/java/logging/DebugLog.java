package logging;

import android.util.Log;

/**
 * Debug log of the data-store code: a message and its detail under the caller's tag, with the
 * error when there is one.
 */
public final class DebugLog {

    public static void log(String tag, String message, String detail, Throwable error) {
        Log.d(tag, message + " " + detail, error);
    }
}
