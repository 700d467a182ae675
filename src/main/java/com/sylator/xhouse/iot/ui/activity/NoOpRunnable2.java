/*
 * Runnable whose run body is empty. It only holds a BleCamerCardLogReceiver reference, so posting
 * it has no effect.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class NoOpRunnable2 implements Runnable{
    final BleCamerCardLogReceiver remoteHandler;

    public NoOpRunnable2(BleCamerCardLogReceiver bleCamerCardLogReceiver) {
        remoteHandler =bleCamerCardLogReceiver;
    }

    @Override
    public void run() {
    }
}
