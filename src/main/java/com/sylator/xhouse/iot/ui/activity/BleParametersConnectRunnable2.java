/*
 * Starts a BLE connection to the device picked on the parameter-list screen by building a
 * BleDevice from the activity's stored address and name and passing it to the shared BleManager.
 * If anything in that sequence throws, the error is logged under the activity's TAG and an empty
 * message with what 7 is sent to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleParametersConnectRunnable2 implements Runnable {
    final BleParametersSetListActivity bleParametersSetListActivity;

    public BleParametersConnectRunnable2(BleParametersSetListActivity activity) {
        this.bleParametersSetListActivity = activity;
    }

    @Override
    public final void run() {
        try {
            BleDevice device = new BleDevice();
            device.setAddress(BleParametersSetListActivity.getAddress(this.bleParametersSetListActivity));
            device.dev_name = BleParametersSetListActivity.getBleName(this.bleParametersSetListActivity);
            BleManager.getInstance().connectDevice(device);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
        } catch (Exception e) {
            String tag = ((BaseActivity) this.bleParametersSetListActivity).TAG;
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), tag);
            // Only a failure is reported from here, and a connection that starts without throwing
            // sends nothing to the handler.
            BleParametersSetListActivity.getHandler(this.bleParametersSetListActivity).sendEmptyMessage(7);
        }

    }
}
