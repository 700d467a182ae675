/*
 * Builds and logs error-priority lines. Every log method ends in one of three cores: the two
 * appendAndLog overloads and log. The others only forward their arguments unchanged. The builder
 * forms append into the caller's builder, so its text stays changed after logging.
 */
package logging;

import android.util.Log;

/**
 * Log lines made of a builder's text, labels and values; tag is always the last argument.
 */
public final class LogHelper {

    private LogHelper() {
    }

    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        Log.e(tag, builder.append(value).toString());
    }

    public static void appendAndLog(StringBuilder builder, Object value, String text, String tag) {
        // text comes before value: a builder holding "id", with value 7 and text "=", logs "id=7".
        Log.e(tag, builder.append(text).append(value).toString());
    }

    public static void logAppended(StringBuilder builder, int value, String tag) {
        // The int is boxed, so this reaches the three-argument appendAndLog.
        appendAndLog(builder, value, tag);
    }

    public static void logNumber(StringBuilder builder, Object value, String text, String tag) {
        appendAndLog(builder, value, text, tag);
    }

    public static void logWithInt(StringBuilder builder, int value, String text, String tag) {
        appendAndLog(builder, value, text, tag);
    }

    public static void logBuilderInt(StringBuilder builder, int value, String text, String tag) {
        appendAndLog(builder, value, text, tag);
    }

    public static void appendIntAndLog(StringBuilder builder, int value, String text, String tag) {
        appendAndLog(builder, value, text, tag);
    }

    public static void log(String label, Object value, String tag) {
        Log.e(tag, label + value);
    }

    public static void logInt(String label, int value, String tag) {
        log(label, value, tag);
    }

    public static void logValue(String label, Object value, String tag) {
        log(label, value, tag);
    }

    public static StringBuilder buildText(String first, String value, String second) {
        // Unlike the other builder forms, this starts a new builder: ("a", "b", "c") gives one
        // holding "abc".
        return new StringBuilder(first).append(value).append(second);
    }

    public static String buildTag(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
