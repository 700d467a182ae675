/*
 * Runnable that starts a device-user synchronization request for the owning activity. Each time it
 * runs it reads the current handler, user id, device id and token.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class NbDeviceUsersRunnable implements Runnable {
    final NbDeviceUsersActivity owner;

    public NbDeviceUsersRunnable(NbDeviceUsersActivity nbDeviceUsersActivity) {
        owner = nbDeviceUsersActivity;
    }

    @Override
    public void run() {
        // Values are read when run() executes rather than at construction, so later changes on the
        // owner are picked up.
        Handler mHandler = NbDeviceUsersActivity.getHandler(owner);
        Long userId = NbDeviceUsersActivity.getUserId(owner);
        String mToken = NbDeviceUsersActivity.getToken(owner);
        Long nbDeviceId = NbDeviceUsersActivity.getNbDeviceId(owner);
        // Fields are bound by static type, so the cast makes TAG resolve to the field declared in
        // BaseActivity.
        ApiRequests.nbDeviceSynchronizationButton(6, 6, owner, mHandler, userId, nbDeviceId, mToken, ((BaseActivity) owner).TAG);
    }
}
