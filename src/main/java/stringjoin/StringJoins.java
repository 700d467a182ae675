package stringjoin;

/**
 * Text appended to builders.
 */
public final class StringJoins {

    private StringJoins() {
    }

    /**
     * Appends text[start, end) and then the separator.
     */
    public static void appendSubstring(String text, int start, int end, StringBuilder builder, String separator) {
        builder.append(text.substring(start, end)).append(separator);
    }

    public static String appendAndBuild(Object first, String second, Object third) {
        return new StringBuilder().append(first).append(second).append(third).toString();
    }
}
