/*
 * Requests Bluetooth control info for the activity's device, passing its userId, bluetoothDeviceId
 * and token; the reply goes to the activity's Handler and its TAG is used for logging. Nothing is
 * caught here, so an exception from a getter or the request reaches whoever runs this.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class Ble092DetailRunnable implements Runnable {
    final Ble092DetailActivity ble092DetailActivity;

    public Ble092DetailRunnable(Ble092DetailActivity activity) {
        this.ble092DetailActivity = activity;
    }

    @Override
    public final void run() {
        Ble092DetailActivity activity = this.ble092DetailActivity;
        Long userId = Ble092DetailActivity.getUserId(activity);
        String token = Ble092DetailActivity.getToken(this.ble092DetailActivity);
        Long bluetoothDeviceId = Ble092DetailActivity.getBluetoothDeviceId(this.ble092DetailActivity);
        ApiRequests.getBluetoothControlInfo(activity, Ble092DetailActivity.getHandler(this.ble092DetailActivity), userId,
                bluetoothDeviceId, token, ((BaseActivity) this.ble092DetailActivity).TAG);
    }
}
