/*
 * Builds a BleDevice from the activity's stored address and name, asks BleManager to connect to
 * it, and records the start time in stimel. If any step throws, it sends empty message 7 to the
 * activity's handler instead.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class SmartSetHolidayRunnable implements Runnable {
    final SmartSetHolidayActivity this$0;

    public SmartSetHolidayRunnable(SmartSetHolidayActivity smartSetHolidayActivity) {
        this.this$0 = smartSetHolidayActivity;
    }

    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(SmartSetHolidayActivity.getAddress(this.this$0));
            bleDevice.dev_name = SmartSetHolidayActivity.getBleName(this.this$0);
            BleManager.getInstance().connectDevice(bleDevice);
            // stimel is set only after connectDevice returns without throwing, so a failed attempt
            // leaves the earlier time in place.
            this.this$0.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            this.this$0.mHandler.sendEmptyMessage(7);
        }
    }
}
