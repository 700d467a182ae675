/*
 * Builds a BleDevice from the activity's stored address and the given name, asks the BleManager
 * singleton to connect to it, and records the time of that request on the activity in stimel. Any
 * exception along the way is logged and reported by sending an empty message 16 to the activity's
 * handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectRunnable4 implements Runnable {
    final PartEGCActivity partEGCActivity;
    final String bleName;

    public BleConnectRunnable4(PartEGCActivity partEGCActivity, String bleName) {
        this.partEGCActivity = partEGCActivity;
        this.bleName = bleName;
    }

    @Override
    public void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(PartEGCActivity.getAddress(partEGCActivity));
            bleDevice.dev_name = bleName;
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("发送命令开始连接蓝牙：", System.currentTimeMillis() + "");
            // Taken after connectDevice returns, so stimel marks when the connect request was
            // handed over rather than when run began.
            partEGCActivity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) partEGCActivity).TAG);
            // A failed connect attempt reaches the activity only through this handler message.
            PartEGCActivity.getHandler(partEGCActivity).sendEmptyMessage(16);
        }
    }
}
