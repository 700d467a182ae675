/*
 * Starts a BLE connection for the Wi-Fi and BLE smart-door detail screen through the shared
 * BleManager instance. It uses the activity's stored address and name and records the start time
 * in the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class WifiAndBleDoorConnectRunnable implements Runnable {
    final WifiAndBleSmartDoorDetailActivity activity;

    public WifiAndBleDoorConnectRunnable(WifiAndBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity) {
        this.activity = wifiBleSmartDoorDetailActivity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new com.sylator.xhouse.iot.ble.BleDevice();
            bleDevice.setAddress(WifiAndBleSmartDoorDetailActivity.getAddress(this.activity));
            bleDevice.dev_name = WifiAndBleSmartDoorDetailActivity.getBleName(this.activity);
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            // stimel holds the connect start time in milliseconds, taken just after the connect
            // call returns.
            this.activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            String tag = this.activity.TAG;
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), tag);
            // Any exception is logged under the activity's tag, and message 16 is then sent to the
            // activity's handler.
            WifiAndBleSmartDoorDetailActivity.getHandler(this.activity).sendEmptyMessage(16);
        }
    }
}
