/*
 * Opens a Bluetooth link to the address held by BleCamerCardNoActivity. It builds a BleDevice with
 * that address, hands it to the BleController singleton and writes the start time into the
 * activity's stimel field.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleDevice;

/**
 * 连接蓝牙设备 for BleCamerCardNoActivity: connects to the address found by the scan.
 */
public final class BleCardNoConnectRunnable implements Runnable {
    final BleCamerCardNoActivity activity;

    public BleCardNoConnectRunnable(BleCamerCardNoActivity bleCamerCardNoActivity) {
        this.activity = bleCamerCardNoActivity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            // The address is read when run executes, not when the runnable is created or posted.
            bleDevice.setAddress(BleCamerCardNoActivity.getAddress(this.activity));
            BleController.getInstance().connect(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            // stimel is set only after connect returns without throwing, so on failure it keeps
            // its previous value.
            this.activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            String tag = ((BaseActivity) this.activity).TAG;
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), tag);
            // On failure, message 16 (connection failed) goes to the activity's handler.
            BleCamerCardNoActivity.getHandler(this.activity).sendEmptyMessage(16);
        }
    }
}
