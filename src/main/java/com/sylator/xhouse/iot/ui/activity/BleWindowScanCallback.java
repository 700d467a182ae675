/*
 * Collects Bluetooth devices reported by a scan into the activity's deviceList keyed by device
 * name; unnamed devices are skipped, and a later device with the same name is put under the same
 * key.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import util.ScanListener;

public final class BleWindowScanCallback implements ScanListener {
    public BleWindowScanCallback(BleWindowDetailActivity activity) {
        super();
        this.activity = activity;
    }

    public void onDeviceFound(BluetoothDevice device) {
        androidx.core.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.BLUETOOTH_CONNECT");

        Log.e("devicename。。。", device.getName() + "");
        if (device.getName() != null) {
            this.activity.deviceList.put(device.getName(), device);
        }

    }

    final BleWindowDetailActivity activity;
}
