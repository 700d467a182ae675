/*
 * Appends a decimal int and a suffix to the caller's builder, returning all its text.
 */
package textutil;

/**
 * Text appended to builders.
 */
public final class StringJoinHelper {

    private StringJoinHelper() {
    }

    public static String appendIntAndSuffix(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
