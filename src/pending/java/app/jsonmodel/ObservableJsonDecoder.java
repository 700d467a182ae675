/*
 * Adds nothing to c_2; its constructor passes the parent and the consumer straight through to the
 * superclass.
 */
package app.jsonmodel;

public final class ObservableJsonDecoder extends c_2 {
    public ObservableJsonDecoder(i_2 parent, io.reactivex.internal.operators.observable.x_2 consumer) {
        super(parent, consumer);
    }
}
