package format;

/**
 * Text appended to builders.
 */
public final class StringFormatUtils {

    private StringFormatUtils() {
    }

    /**
     * Appends text[start, end) and then the separator.
     */
    public static void appendSubstring(String text, int start, int end, StringBuilder builder, String separator) {
        builder.append(text.substring(start, end)).append(separator);
    }

    public static String appendWithSeparator(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
