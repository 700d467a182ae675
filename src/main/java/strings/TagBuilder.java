package strings;

/**
 * Log tags joined into a builder.
 */
public final class TagBuilder {

    private TagBuilder() {
    }

    public static String build(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
