/*
 * Keys match only on the identical class object, so a subclass event gets its own key; a null type
 * builds but fails in hashCode.
 */
package entity;

/**
 * Identifies an event by its class.
 */
public final class EventKey {
    public final Class<?> type;

    public EventKey(Class<?> type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof EventKey && ((EventKey) obj).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
