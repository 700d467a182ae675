/*
 * Runnable that starts a Bluetooth LE connection for a RfBleSmartDoorDetailActivity. It builds a
 * BleDevice from the activity's stored address and the given name, asks the shared BleManager to
 * connect, then logs the time and stores it in the activity's stimel field. If any step throws, it
 * logs the error under the activity's TAG and sends empty message 16 to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.base.BaseActivity;

import cn.jiguang.a.LogAndViewSteps;

public final class BleConnectRunnable8 implements Runnable {
    final RfBleSmartDoorDetailActivity activity;
    final String bleName;

    public BleConnectRunnable8(RfBleSmartDoorDetailActivity activity, String bleName) {
        this.activity = activity;
        this.bleName = bleName;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(RfBleSmartDoorDetailActivity.getAddress(this.activity));
            bleDevice.dev_name = this.bleName;
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("发送命令开始连接蓝牙：", "" + System.currentTimeMillis());
            this.activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) this.activity).TAG);
            RfBleSmartDoorDetailActivity.getHandler(this.activity).sendEmptyMessage(16);
        }
    }
}
