/*
 * Runnable that builds a BLE device from the detail activity's stored address and name, asks the
 * shared BleManager to connect, and records the start time on the activity; any exception is
 * logged and reported through the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectTask4 implements Runnable {
    final BleSmartDoorEga17DetailActivity activity;

    public BleConnectTask4(BleSmartDoorEga17DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            BleDevice device = new BleDevice();
            device.setAddress(BleSmartDoorEga17DetailActivity.getAddress(this.activity));
            device.dev_name = BleSmartDoorEga17DetailActivity.getBleName(this.activity);
            BleManager.getInstance().connectDevice(device);
            Log.e("发送命令开始连接蓝牙：", "" + System.currentTimeMillis());
            // Taken after connectDevice returns, so stimel excludes the call's own duration.
            activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart\u5f02\u5e38: "), ((BaseActivity)this.activity).TAG);
            // Empty message 16 is sent only on the failure path.
            BleSmartDoorEga17DetailActivity.getHandler(this.activity).sendEmptyMessage(16);
        }
    }
}
