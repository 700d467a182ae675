/*
 * Fires the NB device synchronization request for NbDeviceSyncListActivity. ApiRequests gets the
 * fixed values 2 and 3 plus the activity's handler, user id, device id, token and log tag.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class NbDeviceSyncRunnable2 implements Runnable {
    final NbDeviceSyncListActivity this$0;

    public NbDeviceSyncRunnable2(NbDeviceSyncListActivity nbDeviceSyncListActivity) {
        this.this$0 = nbDeviceSyncListActivity;
    }

    @Override
    public final void run() {
        ApiRequests.nbDeviceSynchronizationButton(2, 3, this.this$0, NbDeviceSyncListActivity.getHandler(this.this$0), NbDeviceSyncListActivity.getUserId(this.this$0), NbDeviceSyncListActivity.getDeviceId(this.this$0), NbDeviceSyncListActivity.getToken(this.this$0), this.this$0.TAG);
    }
}
