/*
 * Each run issues one Wi-Fi property request for the smart door device. The request is given the
 * activity's handler, token, userId, deviceId and TAG.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class WifiBleSmartDoorRunnable implements Runnable {

    final WifiBleSmartDoorDetailActivity owner;

    public WifiBleSmartDoorRunnable(WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity) {
        this.owner = wifiBleSmartDoorDetailActivity;
    }

    @Override
    public final void run() {
        // Each run sends a single request, so any repetition depends on how this runnable is
        // posted.
        ApiRequests.getWifiProperties(owner, WifiBleSmartDoorDetailActivity.getHandler(owner), WifiBleSmartDoorDetailActivity.getToken(owner), WifiBleSmartDoorDetailActivity.getUserId(owner), WifiBleSmartDoorDetailActivity.getDeviceId(owner), 4, 5, ((BaseActivity) owner).TAG);
    }
}
