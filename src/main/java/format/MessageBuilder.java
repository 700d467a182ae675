package format;

/**
 * Builders started with a value.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static StringBuilder create(int value, String suffix) {
        return new StringBuilder().append(value).append(suffix);
    }
}
