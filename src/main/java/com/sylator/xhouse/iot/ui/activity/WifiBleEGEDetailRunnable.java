/*
 * Requests the device's Wi-Fi properties for the EGE detail screen, using the activity's handler,
 * token, user id and device id. 4 and 5 are the message codes passed along.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class WifiBleEGEDetailRunnable implements Runnable {

    final WifiBleEGEDetailActivity host;

    public WifiBleEGEDetailRunnable(WifiBleEGEDetailActivity host) {
        this.host=host;
    }

    @Override
    public final void run() {

        ApiRequests.getWifiProperties(host, WifiBleEGEDetailActivity.getHandler(host), WifiBleEGEDetailActivity.getToken(host), WifiBleEGEDetailActivity.getUserId(host), WifiBleEGEDetailActivity.getDeviceId(host), 4, 5,host.TAG);
    }
}
