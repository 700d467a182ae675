/*
 * Starts a BLE connection to the given address and name for the socket countdown activity. If
 * anything throws, it logs the exception under the activity's tag and posts empty message 7 to the
 * activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class WifiSocketBleConnectRunnable implements Runnable {

    final WifiSocketCountdownActivity activity;

    final String address;
    final String bleName;

    public WifiSocketBleConnectRunnable(WifiSocketCountdownActivity a,String address,String bleName){
        this.activity = a;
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
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) activity).TAG);

            // Only the failure path signals the activity; a successful start records no time and
            // sends no message.
            WifiSocketCountdownActivity.getHandler(activity).sendEmptyMessage(7);

        }
    }
}
