package text;

/**
 * Builders started with a text.
 */
public final class TextBuilder {

    private TextBuilder() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder().append(text);
    }
}
