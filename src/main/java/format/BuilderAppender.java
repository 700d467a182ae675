package format;

/**
 * Text appended to builders.
 */
public final class BuilderAppender {

    private BuilderAppender() {
    }

    /**
     * Appends text[start, end) and then the separator.
     */
    public static void appendHexSlice(String text, int start, int end, StringBuilder builder, String separator) {
        builder.append(text.substring(start, end)).append(separator);
    }
}
