/*
 * Runnable that shares a GSM device with the given menu codes through ApiRequests.shareGsmDevice.
 * The host fragment's activity, handler, userId and token are read when run executes, not when the
 * task is built.
 */
package com.sylator.xhouse.iot.ui.fragment;

import java.util.List;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class HomeDeviceRequestRunnable implements Runnable {
    final HomeDeviceFragment host;
    final Long gsmDeviceId;
    final List finalMenuCodeList;

    public HomeDeviceRequestRunnable(HomeDeviceFragment host, Long gsmDeviceId, List finalMenuCodeList) {
        this.host = host;
        this.gsmDeviceId =gsmDeviceId;
        this.finalMenuCodeList = finalMenuCodeList;
    }

    @Override
    public final void run() {
        ApiRequests.shareGsmDevice(host.getActivity(), host.mHandler, host.userId, gsmDeviceId,
                host.token, "HomeDeviceFragment",finalMenuCodeList );
    }
}
