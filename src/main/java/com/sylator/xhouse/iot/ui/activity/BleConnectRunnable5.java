/*
 * Builds a BLE device from the activity's stored MAC address and asks the shared BleManager to
 * connect to it, logging the start time. Any exception is logged under the activity's tag and
 * reported through its handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectRunnable5 implements Runnable {

    public BleConnectRunnable5(WifiDevicesSetActivity activity) {
        this.outer = activity;
    }

    @Override
    public void run() {
        try {
            BleDevice device = new BleDevice();
            device.setAddress(WifiDevicesSetActivity.getMac(outer));
            BleManager.getInstance().connectDevice(device);
            Log.e("开始连接蓝牙：", System.currentTimeMillis() + "");
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), outer.TAG);
            // Message 7 is sent on failure so the activity learns the connect attempt never
            // started.
            WifiDevicesSetActivity.getHandler(outer).sendEmptyMessage(7);
        }
    }

    final WifiDevicesSetActivity outer;
}
