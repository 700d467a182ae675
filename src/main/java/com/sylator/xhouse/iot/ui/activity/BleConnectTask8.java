/*
 * Runnable that starts a Bluetooth LE connection for a CopyCardListActivity. It builds a BleDevice
 * from the activity's address, passes it to the BleManager singleton and stores the start time in
 * the activity's stimel field. On any exception it logs the error and sends an empty message 7 to
 * the activity's mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectTask8 implements Runnable {
    final CopyCardListActivity activity;

    public BleConnectTask8(CopyCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(CopyCardListActivity.getAddress(this.activity));
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            this.activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            String tag = ((BaseActivity) this.activity).TAG;
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), tag);
            this.activity.mHandler.sendEmptyMessage(7);
        }
    }
}
