/*
 * Runnable that asks the server, through ApiRequests.getNbCommandStatus, for the status of the
 * "SYNC" command on the owner activity's device. It uses the activity's user id, device id and
 * token, and the reply goes to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class NbDeviceSyncRunnable implements Runnable {
    final NbDeviceSyncBootActivity owner;

    public NbDeviceSyncRunnable(NbDeviceSyncBootActivity nbDeviceSyncBootActivity) {
        this.owner = nbDeviceSyncBootActivity;
    }

    @Override
    public final void run() {
        ApiRequests.getNbCommandStatus(this.owner, NbDeviceSyncBootActivity.getHandler(this.owner), NbDeviceSyncBootActivity.getUserId(this.owner), NbDeviceSyncBootActivity.getDeviceId(this.owner), NbDeviceSyncBootActivity.getToken(this.owner), "SYNC", ((BaseActivity) this.owner).TAG);
    }
}
