/*
 * Runnable held by an AddWifiDeviceBleHandler that cancels the BLE fragment's timer and then
 * starts a new BLE scan, logging any exception from either call instead of letting it propagate.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.util.Log;

public final class AddFailureRetryRunnable implements Runnable {
    final AddWifiDeviceBleHandler handler;

    public AddFailureRetryRunnable(AddWifiDeviceBleHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            Log.e("failAdd","sssss111");
            handler.bleFragment.cancelTimer();
            handler.bleFragment.startBleScan();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", e.toString());
        }
    }
}
