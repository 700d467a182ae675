/*
 * Runnable that cancels the pending timeout on the handler's host activity and then starts a new
 * BLE scan, logging any exception instead of letting it propagate.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

public final class AddBle4RetryTask implements Runnable {
    final Ble4AddHandler handler;
    public AddBle4RetryTask(Ble4AddHandler handler1) {
        handler = handler1;
    }

    @Override
    public void run() {
        try {
            Log.e("failAdd","sssss111");
            AddBle4Activity.cancelTimeout(handler.host);
            handler.host.startBleScan();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error",e.toString());
        }
    }
}
