/*
 * Static helpers join strings with + or onto a caller's builder, whose earlier text stays in
 * front, and one logs a label followed by a number.
 */
package strings;

import android.util.Log;

/**
 * Joined text and log lines.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static String join(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static void logInt(String label, int value, String tag) {
        // Logged at error level under tag; label "count=" with value 3 logs "count=3".
        Log.e(tag, label + value);
    }
}
