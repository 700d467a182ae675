package pushlog;

import android.util.Log;

/**
 * Log of the push code. level is the lowest level written (a Log priority); debugEnabled lets
 * debug lines through and consoleEnabled also prints each line to standard output.
 */
public class PushLogger {

    private static final String TAG = "PushLogger";

    public static int level = Log.INFO;
    public static boolean debugEnabled;
    public static boolean consoleEnabled;

    public static void log(String message) {
        write(Log.DEBUG, TAG, message, null);
    }

    public static void info(String message) {
        write(Log.INFO, TAG, message, null);
    }

    public static void warn(String message) {
        write(Log.WARN, TAG, message, null);
    }

    public static void warn(String tag, String message) {
        write(Log.WARN, tag, message, null);
    }

    public static void error(Throwable th) {
        write(Log.ERROR, TAG, String.valueOf(th), th);
    }

    private static void write(int priority, String tag, String message, Throwable th) {
        if (priority < level && !(debugEnabled && priority == Log.DEBUG)) {
            return;
        }
        Log.println(priority, tag, th == null ? message : message + '\n' + Log.getStackTraceString(th));
        if (consoleEnabled) {
            System.out.println(tag + ": " + message);
        }
    }
}
