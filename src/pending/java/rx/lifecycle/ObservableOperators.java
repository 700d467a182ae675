/*
 * Holds two shared static operator instances, each built once with the argument 10.
 */
package rx.lifecycle;

import io.reactivex.internal.operators.observable.Q_2;
import io.reactivex.internal.operators.observable.x_2;

public abstract class ObservableOperators {

    public static final x_2 bufferOperator = new x_2(10);

    public static final Q_2 queueOperator = new Q_2(10);

}
