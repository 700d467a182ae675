/*
 * Starts a Bluetooth LE connection to the address held by the activity, by building a BleDevice
 * and passing it to the shared BleManager instance. Any exception is logged with the activity's
 * TAG and reported by sending empty message 7 to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

import cn.jiguang.a.LogAndViewSteps;

public final class GsmSmartDevicesConnectTask implements Runnable {
    final GsmSmartDevicesSetActivity activity;

    public GsmSmartDevicesConnectTask(GsmSmartDevicesSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(GsmSmartDevicesSetActivity.getAddress(activity));
            BleManager.getInstance().connectDevice(bleDevice);
            // The start time is logged only after connectDevice returns without throwing.
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
        } catch (Exception e) {
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) this.activity).TAG);
            GsmSmartDevicesSetActivity.getHandler(activity).sendEmptyMessage(7);
        }
    }
}
