/*
 * Appends two strings to a caller's builder and returns all its text, earlier contents first.
 */
package helpers;

/**
 * Text joined into a builder.
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String join(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
