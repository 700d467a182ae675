/*
 * A Runnable whose run method does nothing. It only holds the BleDiscriminateReceiver it was built
 * with.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class NoOpRunnable implements Runnable {

    final BleDiscriminateReceiver bleDiscriminateReceiver;

    public NoOpRunnable(BleDiscriminateReceiver bleDiscriminateReceiver) {
        this.bleDiscriminateReceiver = bleDiscriminateReceiver;
    }

    @Override
    public final void run() {
    }
}
