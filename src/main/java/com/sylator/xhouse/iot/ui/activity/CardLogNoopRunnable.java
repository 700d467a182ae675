package com.sylator.xhouse.iot.ui.activity;

/**
 * Runnable with an empty body, created by {@link CardNoAddBleReceiver}.
 */
public final class CardLogNoopRunnable implements Runnable {

    final CardNoAddBleReceiver host;

    public CardLogNoopRunnable(CardNoAddBleReceiver host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // intentionally empty
    }
}
