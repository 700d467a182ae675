/*
 * Builds a BleDevice from the activity's address and name, asks the BleManager singleton to
 * connect it, then stores the start time in the activity's stimel field; any exception is logged
 * and reported by sending empty message 7 to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

// 连接蓝牙任务
public final class ConnectBleTask implements Runnable {
    final Ble4DetailTestActivity activity;
    public ConnectBleTask(Ble4DetailTestActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        try {
            BleDevice bleDevice1 = new BleDevice();
            bleDevice1.setAddress(Ble4DetailTestActivity.getAddress(activity));
            bleDevice1.dev_name = Ble4DetailTestActivity.getBleName(activity);
            BleManager.getInstance().connectDevice(bleDevice1);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            // Read after connectDevice returns, so it can differ from the logged timestamp.
            activity.stimel=System.currentTimeMillis();
        } catch (Exception e1) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e1, new StringBuilder("ble connetStart异常: "), activity.TAG);
            // stimel is not updated on this path.
            Ble4DetailTestActivity.getHandler(activity).sendEmptyMessage(7);
        }
    }
}
