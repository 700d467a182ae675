package com.sylator.xhouse.iot.camera;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sylator.xhouse.iot.ble.BleManager;

/**
 * Logging helpers of the card copy screen, and its main-thread handler.
 */
public abstract class DebugHelper {
    /**
     * Logs prefix and text, and returns text split around splitter (a regex).
     */
    public static String[] logAndSplit(String prefix, String text, String tag, String splitter) {
        Log.d(tag, prefix.concat(text));
        return text.split(splitter);
    }

    public static void logError(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }

    /**
     * Both ints are joined as text around the separator.
     */
    public static void logIndex(int val1, int val2, String separator, String tag) {
        Log.e(tag, val1 + separator + val2);
    }

    /**
     * Logs the value followed by the suffix.
     */
    public static void logTagged(String value, String suffix, String tag) {
        Log.e(tag, value + suffix);
    }

    /**
     * Stops any scan first: a device was found and is about to be connected.
     */
    public static Handler getMainHandler() {
        BleManager.getInstance().stopScan();
        return new Handler(Looper.getMainLooper());
    }

    public static void logReceived(String prefix, String message, String tag) {
        Log.e(tag, new StringBuilder(prefix).append(message).toString());
    }

    public static void logElapsed(long val, String suffix, String tag, StringBuilder sb) {
        sb.append(val);
        sb.append(suffix);
        Log.d(tag, sb.toString());
    }

    public static void logGranted(StringBuilder sb, String str1, String str2, String tag) {
        sb.append(str1);
        sb.append(str2);
        Log.e(tag, sb.toString());
    }
}
