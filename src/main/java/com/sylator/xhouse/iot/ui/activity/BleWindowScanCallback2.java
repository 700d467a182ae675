/*
 * When a device connects, waits one second and then runs BleDeviceMatchRunnable with this callback
 * and the device. The match runs on the thread that created the Handler, not inside the callback.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import util.ConnectionListener;

public final class BleWindowScanCallback2 implements ConnectionListener {

    final BleWindowDetailActivity outer;

    public BleWindowScanCallback2(BleWindowDetailActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        (new Handler()).postDelayed(new BleDeviceMatchRunnable(this, device), 1000L);
    }
}
