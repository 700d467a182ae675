package text;

/**
 * Builders and joined strings: each method appends its arguments in order.
 */
public final class TextBuilders {

    private TextBuilders() {
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder joinedBuilder(String text, String suffix) {
        return new StringBuilder().append(text).append(suffix);
    }

    public static String join(String text, String suffix) {
        return text + suffix;
    }
}
