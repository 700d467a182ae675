/*
 * When run, sets the detail activity's isSynSend flag and then requests the card list with
 * argument 0.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class SynSendRunnable2 implements Runnable {
    final Ble092DetailActivity owner;

    public SynSendRunnable2(Ble092DetailActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        this.owner.isSynSend = true;
        Ble092DetailActivity.requestCardList(this.owner, 0);
    }
}
