/*
 * Runnable that starts a BLE connection for the parameters screen. It builds a BleDevice from the
 * activity's stored address and name and hands it to the shared BleManager instance.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectTask implements Runnable {
    final BleParametersCNSetListActivity activity;

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(BleParametersCNSetListActivity.getAddress(this.activity));
            bleDevice.dev_name = BleParametersCNSetListActivity.getBleName(this.activity);
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", String.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
            String tag = ((BaseActivity) this.activity).TAG;
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), tag);
            BleParametersCNSetListActivity.getHandler(this.activity).sendEmptyMessage(7);
        }

    }

    public BleConnectTask(BleParametersCNSetListActivity activity) {
        this.activity = activity;
    }
}
