/*
 * Runnable that requests the Bluetooth control info for the smart door device. It passes the
 * activity's handler, user id, device id, token and TAG, so the result comes back through that
 * handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class SmartDoorDetailTask implements Runnable {
    final WifiAndBleSmartDoorDetailActivity owner;

    public SmartDoorDetailTask(WifiAndBleSmartDoorDetailActivity activity) {
        this.owner = activity;
    }

    public void run() {
        ApiRequests.getBluetoothControlInfo(this.owner, WifiAndBleSmartDoorDetailActivity.getHandler(this.owner), WifiAndBleSmartDoorDetailActivity.getUserId(this.owner), WifiAndBleSmartDoorDetailActivity.getBluetoothDeviceId(this.owner), WifiAndBleSmartDoorDetailActivity.getToken(this.owner), ((BaseActivity) this.owner).TAG);
    }
}
