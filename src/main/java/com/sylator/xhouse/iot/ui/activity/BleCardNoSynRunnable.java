/*
 * When run, sets isSynSend to true on the given BleCamerCardNoActivity and does nothing else.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class BleCardNoSynRunnable implements Runnable {
    private final BleCamerCardNoActivity cardNoActivity;

    public BleCardNoSynRunnable(BleCamerCardNoActivity cardNoActivity) {
        this.cardNoActivity = cardNoActivity;
    }

    @Override
    public final void run() {
        cardNoActivity.isSynSend = true;
    }
}
