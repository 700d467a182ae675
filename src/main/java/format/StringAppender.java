/*
 * Appends text to a caller-owned builder; concat does the work, and logTagged and appendPair only
 * forward to it.
 */
package format;

/**
 * Text appended to builders.
 */
public final class StringAppender {

    private StringAppender() {
    }

    public static String concat(String first, String second, StringBuilder builder) {
        // The builder keeps what it held, so one holding "a" with ("b", "c") returns "abc" and now
        // holds it too.
        return builder.append(first).append(second).toString();
    }

    public static String logTagged(String first, String second, StringBuilder builder) {
        return concat(first, second, builder);
    }

    public static String appendPair(String first, String second, StringBuilder builder) {
        return concat(first, second, builder);
    }

    /**
     * Appends text[start, end) and then the separator.
     */
    public static void appendSubstring(String text, int start, int end, StringBuilder builder, String separator) {
        builder.append(text.substring(start, end)).append(separator);
    }
}
