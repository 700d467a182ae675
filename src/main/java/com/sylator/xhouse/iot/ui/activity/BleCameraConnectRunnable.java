/*
 * Starts a BLE connection to the address held by BleCameraDetailActivity through the BleController
 * singleton. It records the start time on success and reports failure to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleDevice;

public final class BleCameraConnectRunnable implements Runnable {
    final BleCameraDetailActivity activity;

    public BleCameraConnectRunnable(BleCameraDetailActivity bleCameraDetailActivity) {
        this.activity = bleCameraDetailActivity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new com.sylator.xhouse.iot.ble.BleDevice();
            bleDevice.setAddress(BleCameraDetailActivity.getAddress(this.activity));
            BleController.getInstance().connect(bleDevice);
            // stimel is set only when connect returns without throwing; any exception skips it and
            // sends message 16 instead.
            this.activity.stimel = System.currentTimeMillis();
        } catch (Exception e2) {
            BleCameraDetailActivity.getHandler(this.activity).sendEmptyMessage(16);
        }
    }
}
