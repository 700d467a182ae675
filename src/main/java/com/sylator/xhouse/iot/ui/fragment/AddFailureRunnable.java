/*
 * Runnable that restarts the BLE add flow on the handler's fragment: it cancels the fragment's
 * timer before starting a fresh BLE scan, and catches and logs any exception either call raises.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.util.Log;

public final class AddFailureRunnable implements Runnable {
    final AddWifiDeviceBleHandler handler;

    public AddFailureRunnable(AddWifiDeviceBleHandler handler) {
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
