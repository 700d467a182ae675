/*
 * Starts a Bluetooth connection to the address held by the rate activity and stores the start time
 * in the activity's stimel field. Any exception during setup is logged and reported to the
 * activity by sending empty message 16 to its handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleDevice;
import cn.jiguang.a.LogAndViewSteps;

public final class BleCamreaRateConnectTask implements Runnable {
    final BleCamreaRateActivity activity;

    public BleCamreaRateConnectTask(BleCamreaRateActivity bleCamreaRateActivity) {
        this.activity = bleCamreaRateActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(BleCamreaRateActivity.getAddress(this.activity));
            BleController.getInstance().connect(bleDevice);
            Log.e("\u5f00\u59cb\u8fde\u63a5\u84dd\u7259\uff1a", System.currentTimeMillis() + "");
            // The timestamp is taken after connect returns, so it marks when the request was
            // issued.
            this.activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart\u5f02\u5e38: "), this.activity.TAG);
            BleCamreaRateActivity.getHandler(this.activity).sendEmptyMessage(16);
        }
    }
}
