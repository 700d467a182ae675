/*
 * Runnable that issues the smart-lock share request for one lock id, passing the home fragment's
 * activity, handler, user id and token so the result reaches the fragment's handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

// Smart lock request for the given lock id
public final class SmartLockSyncRunnable implements Runnable {
    final HomeDeviceFragment host;
    final Long smartLockId;

    public SmartLockSyncRunnable(HomeDeviceFragment fragment, Long smartLockId) {
        this.host = fragment;
        this.smartLockId = smartLockId;
    }

    @Override
    public void run() {
        ApiRequests.shareSmartLock(host.getActivity(), host.mHandler, host.userId, smartLockId, host.token, "HomeDeviceFragment");
    }
}
