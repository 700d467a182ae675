/*
 * Builds a BleDevice from the detail activity's address and name, then asks the shared BleManager
 * to connect to it and stores the start time on the activity. Any exception is logged with the
 * activity's tag, and empty message 16 is sent to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectRunnable17 implements Runnable {

    final Ble092DetailActivity activity;

    public BleConnectRunnable17(Ble092DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(Ble092DetailActivity.getAddress(activity));
            bleDevice.dev_name = Ble092DetailActivity.getBleName(activity);
            BleManager.getInstance().connectDevice(bleDevice);
            //开始连接时间
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), activity.TAG);
            // Failures, including those thrown by connectDevice, go to the handler instead of
            // being rethrown, so stimel stays unset.
            Ble092DetailActivity.getHandler(activity).sendEmptyMessage(16);
        }
    }
}
