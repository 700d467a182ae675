package text;

/**
 * Builders and joined strings: each method appends its arguments in order.
 */
public final class BuilderFactory {

    private BuilderFactory() {
    }

    public static StringBuilder create(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder createWith(String text, String suffix) {
        return new StringBuilder().append(text).append(suffix);
    }

    public static String join(String text, String suffix) {
        return text + suffix;
    }
}
