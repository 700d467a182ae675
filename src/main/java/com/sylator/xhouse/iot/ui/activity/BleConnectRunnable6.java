/*
 * Starts a BLE connection through the shared BleController to the address held by the card-number
 * activity, then records the start time in stimel. On any exception it logs the error under the
 * activity's TAG and sends message 16 to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleDevice;

public final class BleConnectRunnable6 implements Runnable {
    final BleCamerCardNoAddActivity activity;

    public BleConnectRunnable6(BleCamerCardNoAddActivity bleCamerCardNoAddActivity) {
        this.activity = bleCamerCardNoAddActivity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(BleCamerCardNoAddActivity.getAddress(this.activity));
            BleController.getInstance().connect(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            this.activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            String tag = ((BaseActivity) this.activity).TAG;
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), tag);
            // Message 16 is the only failure signal the activity gets from this runnable.
            BleCamerCardNoAddActivity.getHandler(this.activity).sendEmptyMessage(16);
        }
    }
}
