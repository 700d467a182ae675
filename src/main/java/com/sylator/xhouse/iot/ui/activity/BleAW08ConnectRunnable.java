/*
 * Starts a Bluetooth LE connection for the AW08 detail screen. It builds a BleDevice from the
 * activity's address and name and passes it to the shared BleManager. The start time is then
 * stored in the activity's stimel field. If anything throws, the error is logged under the
 * activity's TAG and message 16 is sent to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleAW08ConnectRunnable implements Runnable {
    final BleAW08DetailActivity activity;

    public BleAW08ConnectRunnable(BleAW08DetailActivity bleAW08DetailActivity) {
        this.activity = bleAW08DetailActivity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(BleAW08DetailActivity.getAddress(this.activity));
            bleDevice.dev_name = BleAW08DetailActivity.getBleName(this.activity);
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            // This timestamp is read after connectDevice returns, so it can differ from the value
            // logged just above.
            this.activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            String tag = this.activity.TAG;
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), tag);
            BleAW08DetailActivity.getHandler(this.activity).sendEmptyMessage(16);
        }
    }
}
