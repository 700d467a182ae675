/*
 * Starts a BLE connection for WifiRfBleControlDetailActivity. It builds a BleDevice from the
 * stored address and name, asks the BleManager singleton to connect, and logs the start time with
 * the activity's blecode.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

import com.sylator.xhouse.iot.camera.LogUtils2;

public final class BleConnectTask5 implements Runnable {
    final WifiRfBleControlDetailActivity activity;
    final String address;
    final String bleName;

    public BleConnectTask5(WifiRfBleControlDetailActivity activity, String address, String bleName) {
        this.activity = activity;
        this.address = address;
        this.bleName = bleName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(address);
            bleDevice.dev_name = bleName;
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", System.currentTimeMillis() + "===" + activity.blecode);
        } catch (Exception e) {
            LogUtils2.logError(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) activity).TAG);
            // Any exception while building or connecting is logged, then message 7 is sent with no
            // payload, so the activity's handler learns that the connection start failed.
            WifiRfBleControlDetailActivity.getHandler(activity).sendEmptyMessage(7);
        }
    }
}
