/*
 * Runnable posted through the MainHandler that, after a failed BLE device add, cancels the add
 * activity's timer and starts a fresh scan; any exception is printed and logged instead of thrown.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

public final class AddBleDeviceFailRunnable implements Runnable {
    final MainHandler mainHandler;

    public AddBleDeviceFailRunnable(MainHandler handler) {
        this.mainHandler = handler;
    }

    @Override
    public final void run() {
        try {
            Log.e("failAdd", "sssss111");
            AddBleDeviceAllActivity.cancelTimer(mainHandler.addActivity);
            mainHandler.addActivity.startScan();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", e.toString());
        }
    }
}
