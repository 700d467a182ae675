/*
 * Creates one shared static x_2, with argument 1, when the class loads.
 */
package app.rx;

import io.reactivex.internal.operators.observable.x_2;

public abstract class SchedulerHolder
{
   public static final x_2 scheduler = new x_2(1);
}
