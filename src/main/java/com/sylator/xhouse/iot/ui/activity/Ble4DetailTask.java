/*
 * Runnable that requests the Bluetooth control info for the Ble4DetailActivity's device. It passes
 * the activity's handler, user id, device id, token and TAG, so the reply comes back through that
 * handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class Ble4DetailTask implements Runnable {
    final Ble4DetailActivity owner;

    public Ble4DetailTask(Ble4DetailActivity activity) {
        this.owner = activity;
    }

    public void run() {
        ApiRequests.getBluetoothControlInfo(this.owner, Ble4DetailActivity.getHandler(this.owner), Ble4DetailActivity.getUserId(this.owner), Ble4DetailActivity.getBluetoothDeviceId(this.owner), Ble4DetailActivity.getToken(this.owner), ((BaseActivity) this.owner).TAG);
    }
}
