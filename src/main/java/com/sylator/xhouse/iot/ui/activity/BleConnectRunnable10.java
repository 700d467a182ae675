/*
 * Builds a BleDevice from the stored address and name and asks the BleManager singleton to start
 * connecting to it. If that throws, it logs the error under the activity's TAG and posts empty
 * message 7 to the activity's handler, so the failure is handled on that handler's thread.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

import cn.jiguang.a.LogAndViewSteps;

public final class BleConnectRunnable10 implements Runnable {
    final WifiSM05W02DetailActivity activity;
    final String address;
    final String bleName;

    public BleConnectRunnable10(WifiSM05W02DetailActivity wifiSM05W02DetailActivity, String address, String bleName) {
        this.activity = wifiSM05W02DetailActivity;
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
            Log.e("开始连接蓝牙：", System.currentTimeMillis()+"==="+this.activity.blecode);
        } catch (Exception e) {
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), this.activity.TAG);
            // This only reports that starting the connection failed; later connection results are
            // not handled here.
            WifiSM05W02DetailActivity.getHandler(this.activity).sendEmptyMessage(7);
        }
    }
}
