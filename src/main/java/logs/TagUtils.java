package logs;

/**
 * Log tags joined into a builder.
 */
public final class TagUtils {

    private TagUtils() {
    }

    public static String joinTag(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
