/*
 * Runnable whose run method has an empty body, so running it has no effect.
 */
package com.sylator.xhouse.iot.ui.activity;

public class EmptyCallbackRunnable implements Runnable {

    private final BleCamerCardNoReceiver host;

    public EmptyCallbackRunnable(BleCamerCardNoReceiver host) {
        this.host = host;
    }

    @Override
    public void run() {
    }
}
