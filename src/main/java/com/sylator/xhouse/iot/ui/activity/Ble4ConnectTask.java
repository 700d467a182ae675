/*
 * Runnable that builds a BleDevice from the address and name read from a Ble4DetailActivity when
 * it runs, and asks the BleManager singleton to connect to it. Any exception raised while setting
 * up or starting the connection is logged, and empty message 7 is sent to the activity's handler
 * instead of being thrown out of run().
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleDevice;

// 按 Activity 保存的地址和名称发起蓝牙连接，失败时通知界面
public final class Ble4ConnectTask implements Runnable {
    private final Ble4DetailActivity activity;

    public Ble4ConnectTask(Ble4DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            BleDevice dev = new BleDevice();
            dev.setAddress(Ble4DetailActivity.getBleAddress(activity));
            dev.dev_name = Ble4DetailActivity.getBleName(activity);
            BleManager.getInstance().connectDevice(dev);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            // Set only after connectDevice returns, so stimel keeps its old value when the connect
            // call throws.
            activity.stimel = System.currentTimeMillis();
        } catch (Exception e1) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e1, new StringBuilder("ble connetStart异常: "), ((BaseActivity) activity).TAG);
            Ble4DetailActivity.getHandler(activity).sendEmptyMessage(7);
        }
    }
}
