/*
 * Runnable that requests Bluetooth control info for the activity's deviceId, passing the
 * activity's handler, user id, token and tag to ApiRequests.getBluetoothControlInfo.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class BleCameraDetailSyncTask implements Runnable {
    final BleCameraDetailActivity activity;

    public BleCameraDetailSyncTask(BleCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApiRequests.getBluetoothControlInfo(this.activity, BleCameraDetailActivity.getHandler(this.activity), BleCameraDetailActivity.getUserId(this.activity), this.activity.deviceId, BleCameraDetailActivity.getToken(activity), activity.TAG);
    }
}
