/*
 * Static factories for a fresh builder holding one text or a text followed by a suffix, plus joins
 * that return strings. Most of the factory names forward to the two newBuilder overloads, so a
 * change there reaches all of them; create(int, String) and the string-returning methods do their
 * own appending.
 */
package text;

/**
 * Builders and joined strings for command and log text: each method appends its arguments in order.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static StringBuilder newBuilder(String text) {
        // Every one-text factory here ends up in this overload; a null text is appended as "null".
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilder(String text, String suffix) {
        // Text then suffix, so newBuilder("id=", "7") holds "id=7" and stays open for more
        // appends.
        return new StringBuilder().append(text).append(suffix);
    }

    public static StringBuilder newBuilderWith(String text, String suffix) {
        return newBuilder(text, suffix);
    }

    public static StringBuilder newBuilderWithSuffix(String text, String suffix) {
        return newBuilder(text, suffix);
    }

    public static StringBuilder createBuilder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder create(String text) {
        return newBuilder(text);
    }

    public static StringBuilder create(int value, String suffix) {
        // The int goes in as decimal digits, so create(-3, "s") holds "-3s".
        return new StringBuilder().append(value).append(suffix);
    }

    public static StringBuilder of(String text) {
        return newBuilder(text);
    }

    public static StringBuilder ofAppended(String text, String suffix) {
        return newBuilder(text, suffix);
    }

    public static StringBuilder builderOf(String text) {
        return newBuilder(text);
    }

    public static StringBuilder builderOf(String text, String suffix) {
        return newBuilder(text, suffix);
    }

    public static StringBuilder toBuilder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder toBuilderWithSuffix(String text, String suffix) {
        return newBuilder(text, suffix);
    }

    public static StringBuilder appendToBuilder(String text, String suffix) {
        return newBuilder(text, suffix);
    }

    public static StringBuilder startWith(String text) {
        return newBuilder(text);
    }

    public static StringBuilder startBuilder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder startBuilderWith(String text, String suffix) {
        return newBuilder(text, suffix);
    }

    public static String concat(String text, String suffix) {
        // With + a null side becomes "null": concat(null, "x") returns "nullx".
        return text + suffix;
    }

    public static String join(String text, String suffix) {
        return text + suffix;
    }

    public static String appendIntAndText(StringBuilder builder, int value, String suffix) {
        // Changes the caller's builder, which keeps the new text; its earlier contents lead the
        // returned string.
        return builder.append(value).append(suffix).toString();
    }

    public static String appendLong(StringBuilder builder, long value, String suffix) {
        // The long goes in as decimal, so a builder holding "t=" with 1500 and "ms" returns
        // "t=1500ms".
        return builder.append(value).append(suffix).toString();
    }

    public static String concatWith(String text, String suffix, StringBuilder builder) {
        return builder.append(text).append(suffix).toString();
    }
}
