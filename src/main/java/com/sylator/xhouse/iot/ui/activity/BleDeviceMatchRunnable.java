/*
 * Compares one scanned device's name with a fixed name. On a match it sends a fixed hex command to
 * that device's address through the outer activity's multiBleManager. A device with any other
 * name, or with no name, is skipped.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

/**
 * 处理扫描到的设备名称匹配
 */
public final class BleDeviceMatchRunnable implements Runnable {

    final BleWindowScanCallback2 callback;
    final BluetoothDevice device;

    public BleDeviceMatchRunnable(BleWindowScanCallback2 callback, BluetoothDevice device) {
        this.callback = callback;
        this.device = device;
    }

    @Override
    public void run() {

        if (TextUtils.equals(device.getName(), "XH_EGA15_6200000A"))

            callback.outer.multiBleManager.sendHexCommand(device.getAddress(), "3A117707820401");
    }
}
