/*
 * Background task that starts a BLE connection to the address held by the activity and records the
 * start time in the activity's stimel field. Any exception is logged with the activity's TAG and
 * reported to the activity's handler as message 16.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleDevice;

public final class BleCameraConnectRunnable2 implements Runnable {
    final BleCamreaScreenDistryActivity activity;

    public BleCameraConnectRunnable2(BleCamreaScreenDistryActivity bleCamreaScreenDistryActivity) {
        this.activity = bleCamreaScreenDistryActivity;
    }

    @Override
    public final void run() {
        try {
            // A new BleDevice carries only the address, which is set before connect is called.
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(BleCamreaScreenDistryActivity.getAddress(this.activity));
            BleController.getInstance().connect(bleDevice);
            Log.e("开始连接蓝牙：", System.currentTimeMillis() + "");
            // This timestamp is read after connect returns, separately from the one logged above.
            this.activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            BleCamreaScreenDistryActivity bleCamreaScreenDistryActivity = this.activity;
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) bleCamreaScreenDistryActivity).TAG);
            BleCamreaScreenDistryActivity.getHandler(this.activity).sendEmptyMessage(16);
        }
    }
}
