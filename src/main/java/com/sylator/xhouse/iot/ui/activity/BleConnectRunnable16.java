/*
 * Builds a BleDevice from the owner's address and name, asks the BleManager singleton to connect
 * it, and records the time in stimel.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

/**
 * 蓝牙连接
 */
public final class BleConnectRunnable16 implements Runnable {
    final BleTKMAddPwdActivity owner;

    public BleConnectRunnable16(BleTKMAddPwdActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(BleTKMAddPwdActivity.getAddress(owner));
            bleDevice.dev_name = BleTKMAddPwdActivity.getBleName(owner);
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            // This runs after connectDevice returns, so stimel is set only when building and
            // connecting did not throw.
            owner.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) owner).TAG);
            // Failures are reported as empty message 7 to the owner's handler rather than
            // rethrown.
            owner.mHandler.sendEmptyMessage(7);
        }
    }
}
