/*
 * Shows the RF/BLE smart door screen's progress dialog with the lock-or-Bluetooth connecting text;
 * as a Runnable it can be posted to run later.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class ShowConnectingDialogRunnable implements Runnable {
    final RfBleSmartDoorDetailActivity owner;

    public ShowConnectingDialogRunnable(RfBleSmartDoorDetailActivity rfBleSmartDoorDetailActivity) {
        this.owner = rfBleSmartDoorDetailActivity;
    }


    @Override
    public final void run() {
        RfBleSmartDoorDetailActivity rfBleSmartDoorDetailActivity = this.owner;
        rfBleSmartDoorDetailActivity.showProDialog(rfBleSmartDoorDetailActivity.getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
    }
}
