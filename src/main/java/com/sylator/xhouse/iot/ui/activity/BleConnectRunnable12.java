/*
 * Starts a Bluetooth connection to the smart door by building a BleDevice from the owner's address
 * and name and passing it to the BleManager singleton. The owner's stimel is set to the time the
 * connect call returned. On any exception the error is logged and message 16 is sent to the
 * owner's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectRunnable12 implements Runnable {
    final BleSmartDoorDetailActivity owner;

    public BleConnectRunnable12(BleSmartDoorDetailActivity this$0) {
        this.owner = this$0;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(BleSmartDoorDetailActivity.getAddress(this.owner));
            bleDevice.dev_name = BleSmartDoorDetailActivity.getBleName(this.owner);
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("发送命令开始连接蓝牙：", "" + System.currentTimeMillis());
            // Set only after connectDevice returns without throwing, so a failed attempt leaves
            // the previous value.
            this.owner.stimel = System.currentTimeMillis();
        } catch (Exception e1) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e1, new StringBuilder("ble connetStart异常: "), ((BaseActivity) this.owner).TAG);
            // Any exception from building or connecting ends up here, so the handler's case 16
            // covers all failure paths.
            BleSmartDoorDetailActivity.getHandler(this.owner).sendEmptyMessage(16);
        }
    }
}
