/*
 * Connects to a Bluetooth LE device for WifiControlDetailActivity when run, so the caller can hand
 * it to a thread or handler. It fills a BleDevice with the stored address and name and passes it
 * to the shared BleManager. It then logs the start time together with the owner's blecode.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectTask7 implements Runnable {
    final WifiControlDetailActivity owner;
    final String address;
    final String bleName;
    public BleConnectTask7(WifiControlDetailActivity wifiControlDetailActivity, String address, String bleName) {
        this.owner = wifiControlDetailActivity;
        this.address = address;
        this.bleName = bleName;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(this.address);
            bleDevice.dev_name = this.bleName;
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", System.currentTimeMillis() + "===" + this.owner.blecode);
        } catch (Exception e) {
            // A failure while building the device or starting the connection is logged under the
            // activity's tag, and the owner's handler then gets empty message 7 so it can react to
            // the failed attempt.
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) this.owner).TAG);
            WifiControlDetailActivity.getHandler(this.owner).sendEmptyMessage(7);
        }
    }
}
