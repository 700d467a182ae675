/*
 * Builds a BleDevice from the owning card and password list activity's address and Bluetooth name
 * and asks the shared BleManager to connect to it. The activity's stimel field records when the
 * attempt began. Any exception raised while setting up or starting the connection is logged with
 * the activity's TAG and reported to its handler as message 7.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectRunnable13 implements Runnable {
    final Ble092CardPwdListActivity this$0;

    public BleConnectRunnable13(Ble092CardPwdListActivity ble092CardPwdListActivity) {
        this.this$0 = ble092CardPwdListActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(Ble092CardPwdListActivity.access$getAddress(this.this$0));
            bleDevice.dev_name = Ble092CardPwdListActivity.access$getBleName(this.this$0);
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            // The timestamp is taken after connectDevice returns, so stimel marks the moment the
            // request was issued.
            this.this$0.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            String mesg = this.this$0.TAG;
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), mesg);
            this.this$0.mHandler.sendEmptyMessage(7);
        }
    }
}
