/*
 * Runnable that builds a BleDevice from the add-card activity's address and name, asks the shared
 * BleManager to connect, and stores the start time in stimel; any exception sends what=7 to the
 * activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleCardSendTask implements Runnable {

    final Ble092AddCardActivity hostActivity;

    public BleCardSendTask(Ble092AddCardActivity hostActivity) {
        this.hostActivity = hostActivity;
    }
    @Override
    public void run() {
        try {
            BleDevice bledev=new BleDevice();
            bledev.setAddress(Ble092AddCardActivity.getAddress(hostActivity));
            bledev.dev_name=Ble092AddCardActivity.getBleName(hostActivity);
            BleManager.getInstance().connectDevice(bledev);
            hostActivity.stimel= System.currentTimeMillis();
        }catch (Exception e){
            hostActivity.mHandler.sendEmptyMessage(7);
        }
    }
}
