package bus;

/**
 * Holds the one message bus that every activity registers with.
 */
public final class BusProvider {
    private static final MessageBus DEFAULT = new MessageBus();

    private BusProvider() {
    }

    public static MessageBus getDefault() {
        return DEFAULT;
    }
}
