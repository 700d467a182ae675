/*
 * Runnable that starts a BLE connection for AddWifiDeviceSetBLEActivity. It builds a BleDevice
 * from the given address and name and hands it to the BleManager singleton. Any failure is logged
 * under the host's TAG, and message 7 is posted to the host's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

/**
 * Wifi  ble添加设备通过蓝牙添加   连接蓝牙的线程
 */
public class BleConnectStartTask implements Runnable {

    private final String address;
    private final String bleName;
    private final AddWifiDeviceSetBLEActivity host;

    public BleConnectStartTask(AddWifiDeviceSetBLEActivity host, String address, String bleName) {
        this.host = host;
        this.address = address;
        this.bleName = bleName;
    }

    @Override
    public void run() {
        try {
            BleDevice device = new BleDevice();
            device.setAddress(address);
            device.dev_name = bleName;
            BleManager.getInstance().connectDevice(device);
            // Logged only after connectDevice returns without throwing; the value is epoch
            // milliseconds.
            Log.e("开始连接蓝牙：", System.currentTimeMillis() + "");
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) host).TAG);
            // Reached for an exception from building the device or from connectDevice.
            host.handler.sendEmptyMessage(7);
        }

    }
}
