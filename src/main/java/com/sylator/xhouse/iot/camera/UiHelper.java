package com.sylator.xhouse.iot.camera;

import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.Log;
import android.widget.TextView;

/**
 * Static helpers of the door detail screen: they append to a caller's StringBuilder and log it or
 * put it in a view, and build the receiver's filter.
 */
public abstract class UiHelper {
    public static void logException(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }

    /**
     * Logs prefix and text, and returns text split around splitter (a regex).
     */
    public static String[] logAndSplit(String prefix, String text, String tag, String splitter) {
        Log.d(tag, prefix.concat(text));
        return text.split(splitter);
    }

    /**
     * Both ints are joined as text around the separator.
     */
    public static void logTwoInts(int val1, int val2, String separator, String tag) {
        Log.e(tag, val1 + separator + val2);
    }

    public static void appendResourceString(Resources resources, int resId, StringBuilder sb, String str) {
        sb.append(resources.getString(resId));
        sb.append(str);
    }

    public static void logDebugAppended(StringBuilder sb, String str1, String str2, String tag) {
        sb.append(str1);
        sb.append(str2);
        Log.d(tag, sb.toString());
    }

    public static void logAppendedError(StringBuilder sb, String str1, String str2, String tag) {
        sb.append(str1);
        sb.append(str2);
        Log.e(tag, sb.toString());
    }

    public static void logConcat(String prefix, String message, String tag) {
        Log.e(tag, new StringBuilder(prefix).append(message).toString());
    }

    public static void setResourceTextView(Resources resources, int resId, StringBuilder sb, TextView textView) {
        sb.append(resources.getString(resId));
        textView.setText(sb.toString());
    }

    public static IntentFilter buildActionFilter(String action1, String action2, String action3, String action4, String action5) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action1);
        filter.addAction(action2);
        filter.addAction(action3);
        filter.addAction(action4);
        filter.addAction(action5);
        return filter;
    }

    public static void addFilterActions(IntentFilter filter, String action1, String action2, String action3, String action4) {
        filter.addAction(action1);
        filter.addAction(action2);
        filter.addAction(action3);
        filter.addAction(action4);
    }
}
