/*
 * Connects to the battery device over BLE using the address and name the activity holds, records
 * when the connect call returned, and signals the activity's handler with 16 if anything throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BatteryVoltageReadTask implements Runnable {
     final BatteryVoltageActivity activity;

    public BatteryVoltageReadTask(BatteryVoltageActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {

            BleDevice dev1 = new BleDevice();
            dev1.setAddress(BatteryVoltageActivity.getAddress(activity));
            dev1.dev_name = BatteryVoltageActivity.getBleName(activity);
            BleManager.getInstance().connectDevice(dev1);
            // Stamped only after connectDevice returns without throwing; on failure stimel keeps
            // its old value.
            activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            BatteryVoltageActivity.getHandler(activity).sendEmptyMessage(16);
        }



    }
}
