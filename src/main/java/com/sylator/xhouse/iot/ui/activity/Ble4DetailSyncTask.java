/*
 * Requests one page of operation records for a Bluetooth device. run reads the activity's current
 * page number, user id, token, device id and log tag, then passes them all to
 * ApiRequests.queryOperatesPage.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class Ble4DetailSyncTask implements Runnable {
    final Ble4DetailActivity activity;

    public Ble4DetailSyncTask(Ble4DetailActivity ble4DetailActivity) {
        this.activity = ble4DetailActivity;
    }

    @Override
    public final void run() {
        int pageNo = Ble4DetailActivity.getPageNo(this.activity);
        Long userId = Ble4DetailActivity.getUserId(this.activity);
        String token = Ble4DetailActivity.getToken(this.activity);
        Long deviceId = Ble4DetailActivity.getBluetoothDeviceId(this.activity);
        String tag = ((BaseActivity) this.activity).TAG;
        // The reply goes to the activity's third handler, not back to this task.
        ApiRequests.queryOperatesPage(pageNo, this.activity, Ble4DetailActivity.getHandler3(this.activity), userId, deviceId, token, tag);
    }
}
