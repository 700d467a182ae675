/*
 * Runnable that shares one WiFi device with a list of menu codes for a limited period through
 * ApiRequests.shareWifiDevicesWithPeriod, passing the host fragment's activity, token, userId and
 * handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import java.util.List;

public final class SendTimedMenuCodesTask implements Runnable {
    final HomeDeviceFragment host;
    final String wifiDeviceId;
    final List menuCodeList;
            /**
             * Both time strings are stored and passed on unchanged; nothing here parses them or
             * checks that the start comes before the end.
             */
            final String validStartTime;
            final String validEndTime;

    public SendTimedMenuCodesTask(HomeDeviceFragment host, String wifiDeviceId, List menuCodeList, String validStartTime, String validEndTime) {
        this.host = host;
        this.wifiDeviceId = wifiDeviceId;
        this.menuCodeList = menuCodeList;
        this.validStartTime = validStartTime;
        this.validEndTime = validEndTime;
    }


    @Override
    public final void run() {
        // The argument order differs from the menu-only share: token comes before userId, and the
        // handler is passed near the end.
        com.sylator.xhouse.iot.common.utils.ApiRequests.shareWifiDevicesWithPeriod(
                host.getActivity(), host.token,
                host.userId,
                wifiDeviceId,
                menuCodeList,
                validStartTime,
                validEndTime,
                host.mHandler,
                "HomeDeviceFragment");
    }
}
