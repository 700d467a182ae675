/*
 * Static helpers append strings to a builder the caller passes in and return its full text, so
 * anything already in that builder comes first.
 */
package strings;

/**
 * Text joined into builders.
 */
public final class ConcatUtils {

    private ConcatUtils() {
    }

    public static String concat(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
