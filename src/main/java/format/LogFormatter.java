/*
 * Static helpers for log and display text. Methods that take a StringBuilder extend the caller's
 * builder in place and return its whole content, while the others build fresh text or a fresh
 * builder the caller may keep extending. Most names are thin aliases of format, concat or
 * newBuilder. Two methods do more: putOptional fills a map while skipping zero values, and
 * hasNewVersion compares dotted version strings part by part.
 */
package format;

import android.util.Log;

import java.util.Map;

/**
 * Log and display text: each method appends its arguments in order.
 */
public final class LogFormatter {

    private LogFormatter() {
    }

    /**
     * Mutates the passed builder, so a reused builder carries its earlier content into the result.
     */
    public static String format(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    /**
     * text followed by value, e.g. "Unsupported color transfer: 3".
     */
    public static String format(int value, String text) {
        // The text comes first even though the value is the first parameter: (3, "Unsupported
        // color transfer: ") gives that text, then 3.
        return text + value;
    }

    public static String formatWithBuilder(String first, String second, StringBuilder builder) {
        return format(first, second, builder);
    }

    public static String formatTag(String first, String second, StringBuilder builder) {
        return format(first, second, builder);
    }

    public static String buildTag(String first, String second, StringBuilder builder) {
        return format(first, second, builder);
    }

    public static String buildMessage(String first, String second, StringBuilder builder) {
        return format(first, second, builder);
    }

    public static String buildLogMessage(String first, String second, StringBuilder builder) {
        return format(first, second, builder);
    }

    public static String join(String first, String second, StringBuilder builder) {
        return format(first, second, builder);
    }

    public static String appendAll(String first, String second, StringBuilder builder) {
        return format(first, second, builder);
    }

    public static String appendTwoStrings(String first, String second, StringBuilder builder) {
        return format(first, second, builder);
    }

    public static String finish(String first, String second, StringBuilder builder) {
        return format(first, second, builder);
    }

    public static String concat(String first, String second, StringBuilder builder) {
        return format(first, second, builder);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * prefix, value, then suffix; the caller may append more.
     */
    public static StringBuilder concat(long value, String prefix, String suffix) {
        // The prefix starts the builder: (5, "ping ", " ms") gives "ping 5 ms".
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder formatPingPair(long value, String prefix, String suffix) {
        return concat(value, prefix, suffix);
    }

    public static StringBuilder newBuilder(long value, String prefix, String suffix) {
        return concat(value, prefix, suffix);
    }

    /**
     * value followed by suffix; the caller may append more.
     */
    public static StringBuilder newBuilder(int value, String suffix) {
        return new StringBuilder().append(value).append(suffix);
    }

    public static StringBuilder createBuilder(int value, String suffix) {
        return newBuilder(value, suffix);
    }

    public static StringBuilder formatIntWithSeparator(int value, String suffix) {
        return newBuilder(value, suffix);
    }

    public static StringBuilder appendIntWithSeparator(int value, String suffix) {
        return newBuilder(value, suffix);
    }

    /**
     * The value as text ("null" for none).
     */
    public static String format(Object value) {
        return String.valueOf(value);
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static String formatCount(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendIntAndString(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * Logs at error level under the given tag; the value stays appended to the caller's builder
     * afterwards.
     */
    public static void logWithCount(StringBuilder builder, int value, String tag) {
        Log.e(tag, builder.append(value).toString());
    }

    /**
     * Puts each value under its key only when it is not 0.
     */
    public static void putOptional(int first, Map<String, Object> map, String firstKey, int second, String secondKey) {
        // Zero counts as absent, so a real value of 0 is never written and any earlier entry under
        // that key is kept.
        if (first != 0) {
            map.put(firstKey, first);
        }
        if (second != 0) {
            map.put(secondKey, second);
        }
    }

    /**
     * True when latest is a higher dotted version than current ("1.4.10" is above "1.4.9").
     * Parts that are not numbers count as 0.
     */
    public static boolean hasNewVersion(String current, String latest) {
        // A missing version on either side means no update is reported.
        if (current == null || latest == null) {
            return false;
        }
        // Everything but digits and dots is dropped first, so "v1.4.10" reads as 1.4.10; a string
        // with no digits becomes "", which splits to one empty part worth 0.
        String[] currentParts = current.replaceAll("[^0-9.]", "").split("\\.");
        String[] latestParts = latest.replaceAll("[^0-9.]", "").split("\\.");
        // The shorter version is padded with zeros, so "1.4" and "1.4.0" compare equal.
        for (int i = 0; i < Math.max(currentParts.length, latestParts.length); i++) {
            int currentPart = i < currentParts.length ? toInt(currentParts[i]) : 0;
            int latestPart = i < latestParts.length ? toInt(latestParts[i]) : 0;
            if (latestPart != currentPart) {
                // The first differing part decides: for current "1.4.9" and latest "1.4.10", parts
                // 1 and 4 match, then 10 beats 9 and the result is true.
                return latestPart > currentPart;
            }
        }
        // Equal versions offer no update.
        return false;
    }

    private static int toInt(String part) {
        try {
            // An empty part, as in "1..2", or a part too large for an int throws here and counts
            // as 0.
            return Integer.parseInt(part);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
