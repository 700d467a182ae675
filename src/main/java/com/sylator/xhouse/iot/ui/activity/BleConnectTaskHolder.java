/*
 * Runnable that, when the BLE add-device screen has at least one device listed, cancels that
 * screen's current timer and stores a freshly started BleConnectCountDownTimer2 built around this
 * holder in its place.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class BleConnectTaskHolder implements Runnable {
    final AddWifiDeviceBleItemClickListener listener;
    final int position;

    public BleConnectTaskHolder(AddWifiDeviceBleItemClickListener listener, int i) {
        this.listener = listener;
        this.position = i;
    }

    @Override
    public final void run() {
        // A null or empty device list means no timer is started and any running one is left alone.
        if (AddWifiDeviceBleActivity.getDeviceList(listener.addWifiDeviceBleActivity) == null ||
                AddWifiDeviceBleActivity.getDeviceList(listener.addWifiDeviceBleActivity).size() == 0) {
            return;
        }
        listener.addWifiDeviceBleActivity.cancelTimer();
        CountDownTimer timer = new BleConnectCountDownTimer2(this);
        AddWifiDeviceBleActivity.setTimer(listener.addWifiDeviceBleActivity, timer.start());
    }
}
