package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

/**
 * Logs a value after a label or after the text already in a builder, under the tag given.
 */
public abstract class DebugLog {

    /**
     * Logs label then value, e.g. "resultCode: 1".
     */
    public static void logInt(String label, int value, String tag) {
        Log.e(tag, label + value);
    }

    public static void logLabelInt(String label, int value, String tag) {
        logInt(label, value, tag);
    }

    public static void logValue(String label, int value, String tag) {
        logInt(label, value, tag);
    }

    /**
     * Logs the builder's text, value and suffix.
     */
    public static void logInt(StringBuilder builder, int value, String suffix, String tag) {
        builder.append(value);
        builder.append(suffix);
        Log.e(tag, builder.toString());
    }

    /**
     * Logs the builder's text with value after it.
     */
    public static void appendAndLog(StringBuilder builder, int value, String tag) {
        builder.append(value);
        Log.e(tag, builder.toString());
    }

    public static void logConnectStart(StringBuilder builder, int value, String tag) {
        appendAndLog(builder, value, tag);
    }
}
