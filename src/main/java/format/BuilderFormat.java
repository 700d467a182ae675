package format;

/**
 * Text appended to builders.
 */
public final class BuilderFormat {

    private BuilderFormat() {
    }

    /**
     * Appends text[start, end) and then the separator.
     */
    public static void appendRange(String text, int start, int end, StringBuilder builder, String separator) {
        builder.append(text.substring(start, end)).append(separator);
    }

    public static String appendTag(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
