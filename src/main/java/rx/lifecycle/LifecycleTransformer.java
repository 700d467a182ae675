/*
 * Keeps one observable in a public final field. The equals, hashCode and toString methods all
 * defer to it, so two holders of an equal observable act as the same map or set key.
 */
package rx.lifecycle;

import io.reactivex.Observable;

/**
 * Value holder for the observable a lifecycle binding is built on; equality follows the wrapped observable.
 */
public final class LifecycleTransformer {

    public final Observable observable;

    public LifecycleTransformer(Observable observable) {
        this.observable = observable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LifecycleTransformer that = (LifecycleTransformer) o;
        // The constructor accepts null, but with a null observable this call, and hashCode below,
        // throw NullPointerException.
        return observable.equals(that.observable);
    }

    @Override
    public final int hashCode() {
        return observable.hashCode();
    }

    @Override
    public final String toString() {
        return "LifecycleTransformer{" +
                "observable=" + observable +
                '}';
    }
}
