/*
 * Runnable that calls startBleScan on the AddBle4Activity it was built with, so a handler or
 * thread can start the scan later.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class AddBle4DelayRunnable implements Runnable {
    final AddBle4Activity activity;

    public AddBle4DelayRunnable(AddBle4Activity addBle4Activity) {
        this.activity = addBle4Activity;
    }

    @Override
    public final void run() {
        int classAddress = AddBle4Activity.CLASS_ADDRESS_PLACEHOLDER;
        this.activity.startBleScan();
    }
}
