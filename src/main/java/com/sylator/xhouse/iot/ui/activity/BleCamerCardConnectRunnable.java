/*
 * Starts a BLE connection to the address held by BleCamerCardNoActivity, using the shared
 * BleController instance. Any exception is logged with the activity's TAG and turned into message
 * 16 on the activity's handler, so failures reach the screen through the handler instead of
 * propagating.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleDevice;

public final class BleCamerCardConnectRunnable implements Runnable {
    final BleCamerCardNoActivity owner;

    public BleCamerCardConnectRunnable(BleCamerCardNoActivity bleCamerCardNoActivity) {
        this.owner = bleCamerCardNoActivity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(BleCamerCardNoActivity.getAddress(this.owner));
            BleController.getInstance().connect(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            // stimel is set only if connect returns without throwing, so it marks when the connect
            // call was issued.
            this.owner.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) this.owner).TAG);
            BleCamerCardNoActivity.getHandler(this.owner).sendEmptyMessage(16);
        }
    }
}
