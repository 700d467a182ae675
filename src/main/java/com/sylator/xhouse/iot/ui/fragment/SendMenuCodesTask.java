/*
 * Runnable that sends a share request for one WiFi device id and a list of menu codes through
 * ApiRequests.shareWifiDevicesWithMenus, using the host fragment's handler, userId and token.
 */
package com.sylator.xhouse.iot.ui.fragment;

import java.util.List;

public final class SendMenuCodesTask implements Runnable {
    final HomeDeviceFragment host;
    final String wifiDeviceId;
    final List menuCodeList;

    public SendMenuCodesTask(HomeDeviceFragment host, String wifiDeviceId, List menuCodeList) {
        this.host = host;
        this.wifiDeviceId = wifiDeviceId;
        this.menuCodeList = menuCodeList;
    }


    @Override
    public final void run() {
        // getActivity() is read when the task runs, so a fragment detached by then passes null.
        com.sylator.xhouse.iot.common.utils.ApiRequests.shareWifiDevicesWithMenus(host.getActivity(), host.mHandler, host.userId, host.token, wifiDeviceId, "HomeDeviceFragment",menuCodeList);
    }
}
