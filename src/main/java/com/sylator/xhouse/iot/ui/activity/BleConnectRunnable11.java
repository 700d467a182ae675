/*
 * Starts a Bluetooth LE connection for the settings activity: run builds a BleDevice from the
 * activity's address and name and passes it to BleManager to connect. Any exception during this is
 * logged under the activity's tag, and the activity's handler gets empty message 7.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

import cn.jiguang.a.LogAndViewSteps;

public final class BleConnectRunnable11 implements Runnable {
    final BleParametersSetList13Activity activity;

    public BleConnectRunnable11(BleParametersSetList13Activity bleParametersSetList13Activity) {
        this.activity = bleParametersSetList13Activity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(this.activity.address);
            bleDevice.dev_name = this.activity.bleName;
            // The start time is logged only after connectDevice returns without throwing.
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
        } catch (Exception e) {
            String TAG = this.activity.TAG;
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), TAG);
            BleParametersSetList13Activity.getHandler(this.activity).sendEmptyMessage(7);
        }
    }
}
