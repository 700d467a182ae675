/*
 * Adds no behavior to c_2; the constructor forwards the parent i_2 and the observable consumer
 * unchanged.
 */
package app.jsonmodel;

public final class ObservableJsonCodec extends c_2 {
    public ObservableJsonCodec(i_2 parent, io.reactivex.internal.operators.observable.x_2 consumer) {
        super(parent, consumer);
    }
}
