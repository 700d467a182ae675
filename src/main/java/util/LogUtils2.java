package util;

import android.util.Log;

public abstract class LogUtils2 {

    private static final int MAX_LENGTH = 3000;

    /**
     * Splits long text into error-level entries of 3000 characters to stay under the logcat
     * per-entry limit, so 7000 characters log as 3000, 3000 and 1000. The message must be
     * non-null.
     */
    public static void logLong(String tag, String message) {
        if (message.length() > MAX_LENGTH) {
            for (int i = 0; i < message.length(); i += MAX_LENGTH) {
                int max = i + MAX_LENGTH;
                if (max > message.length()) {
                    Log.e(tag, message.substring(i));
                } else {
                    Log.e(tag, message.substring(i, max));
                }
            }
        } else {
            Log.e(tag, message);
        }
    }
}
