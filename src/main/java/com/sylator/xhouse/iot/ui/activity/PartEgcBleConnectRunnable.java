/*
 * Starts a BLE connection for PartEGCActivity by building a BleDevice from the activity's stored
 * address and the given name and handing it to the BleController singleton. It then records the
 * start time in the activity's stimel field. Any exception is logged under the activity's TAG and
 * signalled by an empty message 16 on the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import cn.jiguang.a.LogAndViewSteps;

import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleDevice;

public final class PartEgcBleConnectRunnable implements Runnable {

    /**
     * 外部类对象
     */
    final PartEGCActivity activity;
    /**
     * 蓝牙名称
     */
    final String bleName;

    /**
     * 构造方法
     *
     * @param activity 外部类对象
     * @param bleName  蓝牙名称
     */
    public PartEgcBleConnectRunnable(PartEGCActivity activity, String bleName) {
        this.activity = activity;
        this.bleName = bleName;
    }

    /**
     * 运行
     */
    @Override
    public void run() {
        try {
            BleDevice device = new BleDevice();
            device.setAddress(PartEGCActivity.getAddress(activity));
            device.dev_name = bleName;
            BleController.getInstance().connect(device);
            Log.e("发送命令开始连接蓝牙：", System.currentTimeMillis() + "");
            // Set only when connect returns without throwing, so on failure stimel keeps its
            // earlier value.
            activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), activity.TAG);
            PartEGCActivity.getMHandler(activity).sendEmptyMessage(16);
        }
    }

}
