/*
 * Starts a Bluetooth LE connection for the discriminate screen. Only the activity's address is set
 * on a new BleDevice, which is then passed to the shared BleController. The start time is recorded
 * in the activity's stimel field. Any exception is logged under the activity's TAG and reported by
 * sending message 16 to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleDevice;

public final class BleDiscriminateConnectRunnable implements Runnable {
    final BleDiscriminateActivity activity;

    public BleDiscriminateConnectRunnable(BleDiscriminateActivity bleDiscriminateActivity) {
        this.activity = bleDiscriminateActivity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(BleDiscriminateActivity.getAddress(this.activity));
            // No device name is set here, unlike the AW08 runnable, so the controller receives the
            // address alone.
            BleController.getInstance().connect(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            this.activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            String tag = this.activity.TAG;
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), tag);
            BleDiscriminateActivity.getHandler(this.activity).sendEmptyMessage(16);
        }
    }
}
