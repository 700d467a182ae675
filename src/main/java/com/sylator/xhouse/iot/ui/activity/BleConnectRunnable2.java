/*
 * Builds a BLE device from the firmware-update activity's stored address and name and asks the
 * shared BleManager to connect to it. Any exception raised along the way is logged and reported to
 * the activity as handler message 7.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

import cn.jiguang.a.LogAndViewSteps;

public final class BleConnectRunnable2 implements Runnable {

    // $FF: synthetic field
    final WifiBleFirmwareUpdatesActivity activity;

    public BleConnectRunnable2(WifiBleFirmwareUpdatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            BleDevice device = new BleDevice();
            device.setAddress(WifiBleFirmwareUpdatesActivity.getAddress(this.activity));
            device.dev_name = WifiBleFirmwareUpdatesActivity.getBleName(this.activity);
            BleManager.getInstance().connectDevice(device);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
        } catch (Exception e) {
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), this.activity.TAG);
            // Any failure, whether setting up the device or starting the connection, becomes
            // message 7 on the activity's handler so the activity can react to it.
            WifiBleFirmwareUpdatesActivity.getHandler(this.activity).sendEmptyMessage(7);
        }
    }

}
