package dialog;

import android.util.Log;

/**
 * Log lines of the push code: plain messages, failures, and messages under their own tag.
 */
public final class UpgradeChoiceDialog {

    private static final String TAG = "PushLog";

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void logTagged(String tag, String message) {
        Log.i(TAG, "[" + tag + "] " + message);
    }

    public static void logTaggedFailure(String tag, String message) {
        Log.e(TAG, "[" + tag + "] " + message);
    }
}
