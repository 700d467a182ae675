/*
 * Starts a BLE connection to the lock shown by the detail activity. It builds a BleDevice from the
 * activity's stored address and the given name, hands it to the BleManager singleton, and records
 * the start time on the activity. Any exception is logged and reported through the activity's
 * handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectTask3 implements Runnable {
    final WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity;
    final String bleName;

    public BleConnectTask3(WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity, String bleName) {
        this.wifiBleSmartDoorDetailActivity = wifiBleSmartDoorDetailActivity;
        this.bleName = bleName;
    }

    @Override
    public final void run() {
        try {
            BleDevice tempdev = new BleDevice();
            tempdev.setAddress(WifiBleSmartDoorDetailActivity.getAddress(wifiBleSmartDoorDetailActivity));
            tempdev.dev_name = bleName;
            BleManager.getInstance().connectDevice(tempdev);
            Log.e("发送命令开始连接蓝牙：", System.currentTimeMillis() + "");
            // This is read after connectDevice returns, so stimel marks when the connect request
            // was issued.
            wifiBleSmartDoorDetailActivity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), wifiBleSmartDoorDetailActivity.TAG);
            // Message 16 goes through the activity's handler instead of touching the activity
            // here, so the failure is acted on wherever that handler's looper runs.
            WifiBleSmartDoorDetailActivity.getHandler(wifiBleSmartDoorDetailActivity).sendEmptyMessage(16);
        }
    }
}
