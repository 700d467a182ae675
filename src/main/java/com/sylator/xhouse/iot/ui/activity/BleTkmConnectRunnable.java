/*
 * Starts a Bluetooth connection on whatever thread runs it. It builds a BleDevice from the
 * activity's address and name, hands it to the shared BleManager, and records the start time. Any
 * exception is logged under the activity's TAG and reported to the activity's handler as message
 * 16.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleTkmConnectRunnable implements Runnable {
    final BleTKMDetailActivity tkmActivity;
    public BleTkmConnectRunnable(BleTKMDetailActivity bleTKMDetailActivity) {
        tkmActivity = bleTKMDetailActivity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(BleTKMDetailActivity.getAddress(tkmActivity));
            bleDevice.dev_name = BleTKMDetailActivity.getBleName(tkmActivity);
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            // stimel is set only after connectDevice returns without throwing, so a failed start
            // leaves the earlier value in place.
            tkmActivity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) tkmActivity).TAG);
            BleTKMDetailActivity.getHandler(tkmActivity).sendEmptyMessage(16);
        }
    }
}
