/*
 * When run, calls ApiRequests.getWifiProperties with the owner, its handler, token, user id and
 * device id, the numbers 4 and 5, and the owner's TAG. No other work is done here.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class WifiSocketDetailRunnable implements Runnable {
    final WifiSocketDetailActivity owner;

    public WifiSocketDetailRunnable(WifiSocketDetailActivity wifiSocketDetailActivity) {
        this.owner = wifiSocketDetailActivity;
    }

    @Override
    public final void run() {
        ApiRequests.getWifiProperties(this.owner, WifiSocketDetailActivity.getHandler(this.owner), WifiSocketDetailActivity.getToken(this.owner), WifiSocketDetailActivity.getUserId(this.owner), WifiSocketDetailActivity.getDeviceId(this.owner), 4, 5, ((BaseActivity) this.owner).TAG);
    }
}
