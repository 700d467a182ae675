/*
 * An unchecked IllegalStateException subtype that carries only a message.
 */
package rx.lifecycle;

public final class LifecycleStateException extends IllegalStateException {

    public LifecycleStateException(String s) {
        super(s);
    }
}
