/*
 * Asks the server for the Bluetooth control information of the device shown in
 * BleTKMDetailActivity. It passes that activity's user id, device id, token, handler and log tag
 * to ApiRequests.getBluetoothControlInfo. The values are read when run executes, not when the
 * runnable is built, so later changes on the activity are picked up.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class BleTKMDetailRunnable implements Runnable {

    final BleTKMDetailActivity activity;

    public BleTKMDetailRunnable(BleTKMDetailActivity bleTKMDetailActivity) {
        this.activity = bleTKMDetailActivity;
    }

    @Override
    public final void run() {
        BleTKMDetailActivity bleTKMDetailActivity = this.activity;
        Long userId = BleTKMDetailActivity.getUserId(bleTKMDetailActivity);
        String token = BleTKMDetailActivity.getToken(this.activity);
        Long deviceId = BleTKMDetailActivity.getDeviceId(this.activity);
        ApiRequests.getBluetoothControlInfo(bleTKMDetailActivity, BleTKMDetailActivity.getHandler(this.activity), userId, deviceId, token, ((BaseActivity) this.activity).TAG);
    }
}
