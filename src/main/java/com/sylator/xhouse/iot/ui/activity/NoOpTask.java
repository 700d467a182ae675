/*
 * Runnable whose run does nothing; it only keeps a reference to the receiver that created it.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class NoOpTask
    implements Runnable
{

    final BleCameraSetReceiver receiver;

    public NoOpTask(BleCameraSetReceiver blecamerasetreceiver)
    {
        super();
        receiver = blecamerasetreceiver;
    }

    @Override
    public final void run()
    {
    }
}
