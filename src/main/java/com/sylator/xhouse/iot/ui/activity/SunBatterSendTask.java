/*
 * Connects BleManager to the device whose address and name come from SmartSetSunBatterActivity,
 * using a newly built BleDevice. Any exception during setup or connect is caught and reported as
 * message 7 on the activity's handler instead of propagating.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class SunBatterSendTask implements Runnable {

    final SmartSetSunBatterActivity activity;

    public SunBatterSendTask(SmartSetSunBatterActivity sunBatterActivity) {
        activity = sunBatterActivity;
    }


    @Override
    public final void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(SmartSetSunBatterActivity.getAddress(activity));
            bleDevice.dev_name = SmartSetSunBatterActivity.getBleName(activity);
            BleManager.getInstance().connectDevice(bleDevice);
        } catch (Exception e) {
            activity.mHandler.sendEmptyMessage(7);
        }
    }
}
