/*
 * Runnable that starts a Bluetooth connection to one device, given its address and name, through
 * the shared BleManager instance.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class BleConnectTask2 implements Runnable {
    final AddWifiAndBleFirstActivity host;
    final String address;
    final String bleName;

    public BleConnectTask2(AddWifiAndBleFirstActivity host, String address, String bleName) {
        this.host = host;
        this.address = address;
        this.bleName = bleName;
    }

    @Override 
    public final void run() {
        AddWifiAndBleFirstActivity addWifiAndBleFirstActivity = this.host;
        try {
            // Only a new BleDevice with its address and dev_name filled in is handed to
            // connectDevice.
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(address);
            bleDevice.dev_name = bleName;
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", System.currentTimeMillis()+"");
        } catch (Exception e) {
            // Any exception from building or connecting is logged under the host's TAG and not
            // rethrown, so the thread running this task carries on.
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) addWifiAndBleFirstActivity).TAG);
        }
    }
}
