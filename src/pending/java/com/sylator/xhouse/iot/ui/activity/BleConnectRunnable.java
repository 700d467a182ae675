package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleDevice;

/**
 * 连接蓝牙设备
 */
public final class BleConnectRunnable implements Runnable {

    final BleCameraSetActivity cameraSetActivity;

    public BleConnectRunnable(BleCameraSetActivity activity){
        cameraSetActivity = activity;
    }

    @Override
    public final void run() {
        // The device is built from the address alone. Any exception during connect is logged and
        // sent as message 7 to the activity's handler.
        try {
            BleDevice device = new BleDevice();
            device.setAddress(cameraSetActivity.address);
            BleController.getInstance().connect(device);
            Log.e("开始连接蓝牙：", System.currentTimeMillis() + "");
        } catch (Exception e) {
            cn.jiguang.a.b_2.k(e, new StringBuilder("ble connetStart异常: "), cameraSetActivity.TAG);
            BleCameraSetActivity.getHandler(cameraSetActivity).sendEmptyMessage(7);
        }
    }
}
