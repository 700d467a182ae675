/*
 * Static factories returning a fresh builder with one text or a text and a suffix, plus two string
 * joins. The many alias names forward to the two create overloads; startWith(int, String) builds
 * its own, and buildString writes into the caller's builder.
 */
package text;

/**
 * Builders and joined strings: each method appends its arguments in order.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder create(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder create(String text, String suffix) {
        // Text then suffix in a new builder: create("a", "b") holds "ab", open for further
        // appends.
        return new StringBuilder().append(text).append(suffix);
    }

    public static StringBuilder of(String text, String suffix) {
        return create(text, suffix);
    }

    public static StringBuilder builderOf(String text) {
        return create(text);
    }

    public static StringBuilder builderOfAppended(String text, String suffix) {
        return create(text, suffix);
    }

    public static StringBuilder builderWith(String text, String suffix) {
        return create(text, suffix);
    }

    public static StringBuilder newBuilder(String text) {
        return create(text);
    }

    public static StringBuilder newBuilderAppending(String text, String suffix) {
        return create(text, suffix);
    }

    public static StringBuilder createWith(String text, String suffix) {
        return create(text, suffix);
    }

    public static StringBuilder createWithSuffix(String text, String suffix) {
        return create(text, suffix);
    }

    public static StringBuilder startWith(String text) {
        return create(text);
    }

    public static StringBuilder startWith(int value, String suffix) {
        // The int becomes decimal digits: startWith(42, "px") holds "42px".
        return new StringBuilder().append(value).append(suffix);
    }

    public static String concat(String text, String suffix) {
        return text + suffix;
    }

    public static String buildString(String text, String suffix, StringBuilder builder) {
        // Unlike the factories, this changes the caller's builder; its earlier text leads the
        // returned string.
        return builder.append(text).append(suffix).toString();
    }
}
