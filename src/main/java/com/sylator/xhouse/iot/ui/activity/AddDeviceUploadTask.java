/*
 * Runnable that makes one share-smart-lock request for the lock id captured at construction. It
 * passes the activity's handler, user id, token and tag to ApiRequests.shareSmartLock.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class AddDeviceUploadTask implements Runnable {
    final AddDeviceActivity activity;
    final Long smartLockId;

    public AddDeviceUploadTask(AddDeviceActivity activity, Long smartLockId) {
        this.activity = activity;
        this.smartLockId = smartLockId;
    }

    @Override
    public final void run() {
        ApiRequests.shareSmartLock(this.activity, AddDeviceActivity.getHandler(this.activity), AddDeviceActivity.getUserId(this.activity), smartLockId, AddDeviceActivity.getToken(this.activity), activity.TAG);
    }
}
