/*
 * Starts a Bluetooth connection for the camera recognition screen. run wraps the activity's stored
 * address in a new BleDevice, asks the shared BleController to connect, and stores the start time
 * in the activity's stimel.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleDevice;

public final class BleConnectStartTask2 implements Runnable {
    final BleCamreaRecognizeActivity activity;

    public BleConnectStartTask2(BleCamreaRecognizeActivity bleCamreaRecognizeActivity) {
        this.activity = bleCamreaRecognizeActivity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(BleCamreaRecognizeActivity.getAddress(activity));
            BleController.getInstance().connect(bleDevice);
            Log.e("开始连接蓝牙：", System.currentTimeMillis() + "");
            activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart\u5f02\u5e38: "), ((BaseActivity) this.activity).TAG);
            // Any failure while building or connecting is logged, then reported by sending message
            // 16 to the activity's handler, and stimel is left unchanged.
            BleCamreaRecognizeActivity.getHandler(activity).sendEmptyMessage(16);
        }
    }
}
