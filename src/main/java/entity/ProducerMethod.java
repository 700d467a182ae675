/*
 * Wraps one target and one reflected no-argument method. Equality and hashing use the method plus
 * the target's identity, so two equal but distinct targets stay separate registrations.
 */
package entity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A method that gives the current value of an event; cleared (valid = false) on unregister.
 */
public final class ProducerMethod {
    public final Object target;
    private final Method method;
    public volatile boolean valid = true;

    public ProducerMethod(Object target, Method method) {
        this.target = target;
        this.method = method;
        // Opened once here so private producers can be called, which is why a later
        // IllegalAccessException is treated as impossible.
        method.setAccessible(true);
    }

    public Object produceEvent() throws InvocationTargetException {
        // An invalidated producer throws rather than return a stale value.
        if (!valid) {
            throw new IllegalStateException(this + " has been invalidated and can no longer produce events.");
        }
        try {
            // Exceptions thrown by the producer arrive wrapped in InvocationTargetException.
            return method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ProducerMethod)) {
            return false;
        }
        ProducerMethod other = (ProducerMethod) obj;
        return method.equals(other.method) && target == other.target;
    }

    @Override
    public int hashCode() {
        return 31 * method.hashCode() + System.identityHashCode(target);
    }

    @Override
    public String toString() {
        return "[ProducerMethod " + method + "]";
    }
}
