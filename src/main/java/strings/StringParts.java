package strings;

/**
 * Text appended to builders.
 */
public final class StringParts {

    private StringParts() {
    }

    /**
     * Appends text[start, end) and then the separator.
     */
    public static void appendSubstring(String text, int start, int end, StringBuilder builder, String separator) {
        builder.append(text.substring(start, end)).append(separator);
    }
}
