/*
 * When run, requests the WiFi device's properties through getWifiProperties. It uses the LCP
 * detail activity's handler, token, user id and device id, with the fixed arguments 4 and 5.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class WifiLcpRunnable implements java.lang.Runnable {
    final WifiLcpDetailActivity outer;

    public WifiLcpRunnable(WifiLcpDetailActivity activity) {
        outer = activity;
    }

    @Override
    public void run() {
        ApiRequests.getWifiProperties(outer, WifiLcpDetailActivity.getHandler(outer), WifiLcpDetailActivity.getToken(outer),
                WifiLcpDetailActivity.getUserId(outer), WifiLcpDetailActivity.getDeviceId(outer), 4, 5,
                ((BaseActivity) outer).TAG);
    }
}
