/*
 * Starts a BLE connection for the 092 password-card screen: a BleDevice is filled with the
 * activity's address and name and handed to the BleManager singleton, and the start time is stored
 * in stimel. If anything throws, empty message 7 is sent to the activity's mHandler instead.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class Ble092ConnectRunnable implements Runnable {
    final Ble092AddPwdCardActivity ble092AddPwdCardActivity;

    public Ble092ConnectRunnable(Ble092AddPwdCardActivity activity) {
        this.ble092AddPwdCardActivity = activity;
    }

    @Override
    public final void run() {
        try {
            BleDevice device = new BleDevice();
            device.setAddress(Ble092AddPwdCardActivity.getAddress(this.ble092AddPwdCardActivity));
            device.dev_name = Ble092AddPwdCardActivity.getBleName(this.ble092AddPwdCardActivity);
            BleManager.getInstance().connectDevice(device);
            this.ble092AddPwdCardActivity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            this.ble092AddPwdCardActivity.mHandler.sendEmptyMessage(7);
        }
    }
}
