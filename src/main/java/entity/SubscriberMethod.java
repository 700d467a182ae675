/*
 * Calls one reflected single-parameter method on its target with each event handed in. Two
 * wrappers are equal only for the same method on the very same target object, whatever that
 * object's own equals says.
 */
package entity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A method that takes one event; cleared (valid = false) on unregister.
 */
public final class SubscriberMethod {
    private final Object target;
    private final Method method;
    /**
     * Volatile, so an unregister on one thread stops delivery seen on another.
     */
    public volatile boolean valid = true;

    public SubscriberMethod(Object target, Method method) {
        this.target = target;
        this.method = method;
        method.setAccessible(true);
    }

    public void handleEvent(Object event) throws InvocationTargetException {
        if (!valid) {
            throw new IllegalStateException(this + " has been invalidated and can no longer handle events.");
        }
        try {
            // A failure inside the handler reaches the caller as InvocationTargetException.
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SubscriberMethod)) {
            return false;
        }
        SubscriberMethod other = (SubscriberMethod) obj;
        return method.equals(other.method) && target == other.target;
    }

    @Override
    public int hashCode() {
        // identityHashCode matches the reference comparison in equals.
        return 31 * method.hashCode() + System.identityHashCode(target);
    }

    @Override
    public String toString() {
        return "[SubscriberMethod " + method + "]";
    }
}
