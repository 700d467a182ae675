/*
 * Wraps one call, sendCardCommand on its owner with 1 and "17", so that the send can be scheduled
 * as a Runnable.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class CardListLoadRunnable implements Runnable {
    final Ble092CardListActivity owner;

    public CardListLoadRunnable(Ble092CardListActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Ble092CardListActivity.sendCardCommand(owner, 1, "17");
    }
}
