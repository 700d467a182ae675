/*
 * When run, sets the owning activity's isSynSend flag to true and does nothing else.
 */
package com.sylator.xhouse.iot.ui.activity;

public class BleCamreaScreenDistrySyncRunnable implements Runnable {

    final BleCamreaScreenDistryActivity owner;

    public BleCamreaScreenDistrySyncRunnable(BleCamreaScreenDistryActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.isSynSend = true;

    }
}
