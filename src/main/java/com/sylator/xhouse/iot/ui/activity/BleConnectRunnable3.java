/*
 * Starts a BLE connection from the card-list screen: it builds a BleDevice with the address read
 * from the activity, asks the BleManager singleton to connect, and stores the start time in the
 * activity's stimel field. Any exception is logged with the activity's TAG and posts message 7 to
 * mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectRunnable3 implements Runnable {
    final Ble092CardListActivity ble092CardListActivity;

    public BleConnectRunnable3(Ble092CardListActivity ble092CardListActivity) {
        this.ble092CardListActivity = ble092CardListActivity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(Ble092CardListActivity.getAddress(ble092CardListActivity));
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            // The timestamp is taken after connectDevice returns, so stimel is set only when that
            // call did not throw.
            ble092CardListActivity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity) ble092CardListActivity).TAG);
            ble092CardListActivity.mHandler.sendEmptyMessage(0x7);
        }
    }
}
