/*
 * Runnable that starts a BLE connection for one address and name through the BleManager singleton;
 * on any exception it logs the error with the activity's tag and posts message 7 to the activity's
 * handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectRunnable15 implements Runnable {
    @Override
    public void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(address);
            bleDevice.dev_name = bleName;
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) outer).TAG);
            // Sent with sendEmptyMessage, so the handler receives what 7 with no obj payload.
            WifiDeviceTimerListActivity.getHandler(outer).sendEmptyMessage(7);
        }
    }

    /**
     * Values are stored here and read only when run executes, so they are fixed at construction.
     */
    public BleConnectRunnable15(WifiDeviceTimerListActivity outer, String address, String bleName) {
        this.outer = outer;
        this.address = address;
        this.bleName = bleName;
    }

    final WifiDeviceTimerListActivity outer;
    final String address;
    final String bleName;
}
