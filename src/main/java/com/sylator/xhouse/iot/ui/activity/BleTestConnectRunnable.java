/*
 * Connects the shared BleManager to the device at the test detail activity's address and records
 * the start time in the activity's stimel field. Unlike the card list connector, it sets no device
 * name.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleTestConnectRunnable implements Runnable {
    final BleTestDetailActivity this$0;

    public BleTestConnectRunnable(BleTestDetailActivity bleTestDetailActivity) {
        this.this$0 = bleTestDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(BleTestDetailActivity.access$getAddress(this.this$0));
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            this.this$0.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            String mesg = this.this$0.TAG;
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), mesg);
            // A failure to start the connection is reported to the activity's handler as message
            // 16.
            BleTestDetailActivity.access$getHandler(this.this$0).sendEmptyMessage(16);
        }
    }
}
