/*
 * Runs one Bluetooth LE connection attempt to the address held by the card-log activity and stamps
 * the start time. Any exception is logged and turned into message 16 on the activity's handler, so
 * the failure is handled on that handler's thread.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleDevice;

public final class BleCamerCardLogConnectTask implements Runnable {
    final BleCamerCardLogActivity activity;

    public BleCamerCardLogConnectTask(BleCamerCardLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(BleCamerCardLogActivity.getAddress(activity));
            BleController.getInstance().connect(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            // stimel is set only after connect returns without throwing, so it marks the start of
            // an attempt that was actually issued.
            activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), activity.TAG);
            // Only the bare code 16 is sent; the exception text goes to the log alone.
            BleCamerCardLogActivity.getHandler(activity).sendEmptyMessage(16);
        }
    }
}
