/*
 * Starts a BLE connection for the add-auxiliary-door activity: it builds a BleDevice from the
 * given address and name, hands it to the BleManager singleton, and logs the start time.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

import cn.jiguang.a.LogAndViewSteps;

public final class BleConnectRunnable14 implements Runnable {

    final AddAuxiliaryDoorEga17Activity owner;
    final String address;
    final String bleName;

    public BleConnectRunnable14(AddAuxiliaryDoorEga17Activity addAuxiliaryDoorEga17Activity, String address, String bleName) {
        owner = addAuxiliaryDoorEga17Activity;
        this.address = address;
        this.bleName = bleName;
    }

    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(address);
            bleDevice.dev_name = bleName;
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", System.currentTimeMillis() + "");
        } catch (Exception e) {
            // A failure while building or connecting is logged under the activity's tag instead of
            // propagating, so the thread running this is not killed.
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), owner.TAG);
        }
    }
}
