/*
 * Runnable that, given a non-null BLE device item, replaces the helper's connection timer with a
 * fresh BleConnectTimer; a null item makes run do nothing.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.entity.DeviceAddItemBean;

public final class BleConnectRunnable2 implements Runnable {
    final DeviceAddHelper helper;
    final DeviceAddItemBean bleDeviceItem;

    public BleConnectRunnable2(DeviceAddHelper helper2, DeviceAddItemBean deviceAddItemBean) {
        this.helper = helper2;
        this.bleDeviceItem = deviceAddItemBean;
    }

    @Override
    public final void run() {
        if (this.bleDeviceItem != null) {
            // Cancels any earlier timer first, then stores the new one through setTimer so a later
            // cancelTimer can stop it.
            this.helper.cancelTimer();
            CountDownTimer timer = new BleConnectTimer(this);
            timer.start();
            DeviceAddHelper.setTimer(this.helper, (CountDownTimer) timer);
        }
    }
}
