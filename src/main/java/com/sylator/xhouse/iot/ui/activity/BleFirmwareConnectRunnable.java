/*
 * Starts a BLE connection for the firmware-update screen. It builds a device from the activity's
 * stored address and name and passes it to the shared BleManager instance.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleFirmwareConnectRunnable implements Runnable {
    final BleFirmwareUpdatesActivity activity;

    public BleFirmwareConnectRunnable(BleFirmwareUpdatesActivity bleFirmwareUpdatesActivity) {
        this.activity = bleFirmwareUpdatesActivity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new com.sylator.xhouse.iot.ble.BleDevice();
            bleDevice.setAddress(BleFirmwareUpdatesActivity.getAddress(this.activity));
            bleDevice.dev_name = BleFirmwareUpdatesActivity.getBleName(this.activity);
            BleManager.getInstance().connectDevice(bleDevice);
            // The log records the start time of the attempt in milliseconds.
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
        } catch (Exception e2) {
            // Any exception from building the device or from connecting is logged under the
            // activity's tag, and message 7 is then sent to the activity's handler.
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e2, new StringBuilder("ble connetStart异常: "), this.activity.TAG);
            BleFirmwareUpdatesActivity.getHandler(this.activity).sendEmptyMessage(7);
        }
    }
}
