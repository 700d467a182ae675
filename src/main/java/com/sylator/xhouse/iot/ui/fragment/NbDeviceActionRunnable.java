/*
 * Runnable that calls ApiRequests.shareNbDevice for the stored NB device id, with the host
 * fragment's activity, handler, user id and token, and the "HomeDeviceFragment" tag.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class NbDeviceActionRunnable implements Runnable {
    final HomeDeviceFragment host;
    final Long nbDeviceId;

    public NbDeviceActionRunnable(HomeDeviceFragment host, Long nbDeviceId) {
        this.host = host;
        this.nbDeviceId = nbDeviceId;
    }

    @Override
    public final void run() {
        ApiRequests.shareNbDevice(host.getActivity(), host.mHandler, host.userId, nbDeviceId, host.token, "HomeDeviceFragment");
    }
}
