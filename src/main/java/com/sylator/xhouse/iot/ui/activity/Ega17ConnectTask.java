/*
 * Runnable that connects to a BLE device whose address and name are fixed when the task is
 * constructed, rather than read from the activity at run time. It builds a BleDevice, hands it to
 * the BleManager singleton and logs the start time with the activity's blecode. On any exception
 * it logs the error and sends empty message 7 to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleDevice;

// 按给定地址和名称发起蓝牙连接，失败时通知界面
public final class Ega17ConnectTask implements Runnable {
    private final BleEga17DetailActivity activity;
    /**
     * Final and set in the constructor, so the device this task targets cannot change after the
     * task is created.
     */
    private final String address;
    private final String bleName;

    public Ega17ConnectTask(BleEga17DetailActivity activity, String address, String bleName) {
        this.activity = activity;
        this.address = address;
        this.bleName = bleName;
    }

    @Override
    public final void run() {
        try {
            BleDevice dev = new BleDevice();
            dev.setAddress(address);
            dev.dev_name = bleName;
            BleManager.getInstance().connectDevice(dev);
            Log.e("开始连接蓝牙：", System.currentTimeMillis() + "===" + activity.blecode);
        } catch (Exception e1) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e1, new StringBuilder("ble connetStart异常: "), ((BaseActivity) activity).TAG);
            BleEga17DetailActivity.getHandler(activity).sendEmptyMessage(7);
        }
    }
}
