/*
 * Appends two strings to the caller's builder and returns its full text, earlier contents first.
 */
package textutil;

/**
 * Text joined into a builder.
 */
public final class TextJoinUtil {

    private TextJoinUtil() {
    }

    public static String join(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
