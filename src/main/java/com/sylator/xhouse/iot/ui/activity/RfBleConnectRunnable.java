package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

/**
 * Connects the firmware update screen to the lock at the address its scan found. Posted 300 ms
 * after each connect-timer tick that still has no connection.
 */
public final class RfBleConnectRunnable implements Runnable {
    final RfBleFirmwareUpdatesActivity activity;

    public RfBleConnectRunnable(RfBleFirmwareUpdatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            BleDevice device = new BleDevice();
            device.setAddress(RfBleFirmwareUpdatesActivity.getAddress(this.activity));
            device.dev_name = RfBleFirmwareUpdatesActivity.getBleName(this.activity);
            BleManager.getInstance().connectDevice(device);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
        } catch (Exception e) {
            // The connect timer keeps running, so the next tick or its timeout handles a failure.
            e.printStackTrace();
        }
    }
}
