/*
 * Static helpers that extend a caller's builder and return its full text, or start a new builder
 * with an int first; the other named variants delegate to appendAndToString or intPrefixBuilder.
 */
package format;

/**
 * Text appended to builders.
 */
public final class BuilderUtils {

    private BuilderUtils() {
    }

    /**
     * Returns everything the builder holds, so earlier content appears in the result: builder "x"
     * with ("a", "b") gives "xab".
     */
    public static String appendAndToString(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAndBuild(String first, String second, StringBuilder builder) {
        return appendAndToString(first, second, builder);
    }

    public static String appendPair(String first, String second, StringBuilder builder) {
        return appendAndToString(first, second, builder);
    }

    /**
     * Appends text[start, end) and then the separator.
     */
    public static void appendSubstring(String text, int start, int end, StringBuilder builder, String separator) {
        // substring throws on a range outside the text before anything is appended.
        builder.append(text.substring(start, end)).append(separator);
    }

    public static StringBuilder intPrefixBuilder(int value, String suffix) {
        return new StringBuilder().append(value).append(suffix);
    }

    public static StringBuilder prefixInt(int value, String suffix) {
        return intPrefixBuilder(value, suffix);
    }
}
