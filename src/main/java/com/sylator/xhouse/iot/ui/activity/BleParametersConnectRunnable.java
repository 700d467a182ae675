/*
 * Starts a BLE connection for the parameter settings screen by passing a BleDevice built from the
 * activity's address and name to the BleManager singleton.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleParametersConnectRunnable implements Runnable {
    final BleParametersSetActivity activity;

    public BleParametersConnectRunnable(BleParametersSetActivity bleParametersSetActivity) {
        this.activity = bleParametersSetActivity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(BleParametersSetActivity.getAddress(this.activity));
            bleDevice.dev_name = BleParametersSetActivity.getBleName(this.activity);
            BleManager bleManager = BleManager.getInstance();
            bleManager.connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", String.valueOf(System.currentTimeMillis()));
        } catch (Exception unused) {
            // The exception itself is dropped, so the only sign of a failed start is message 7 on
            // the activity's handler; this runnable records no start time in either case.
            BleParametersSetActivity.getMHandler(this.activity).sendEmptyMessage(7);
        }
    }
}
