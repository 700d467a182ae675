/*
 * Sends the owner's key list for its Wi-Fi device through ApiRequests.modifyWifiDeviceProperties,
 * together with the token, user id and device id. The owner's handler and the codes 8 and 9 are
 * passed with the request.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class DeviceSetupRunnable implements Runnable {

    final WifiRfKeySetActivity owner;

    public DeviceSetupRunnable(WifiRfKeySetActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        ApiRequests.modifyWifiDeviceProperties(owner, WifiRfKeySetActivity.getToken(owner),
                WifiRfKeySetActivity.getUserId(owner),
                WifiRfKeySetActivity.getDeviceId(owner),
                WifiRfKeySetActivity.getKeyList(owner),
                WifiRfKeySetActivity.getHandler(owner),
                8,
                9,
                ((BaseActivity) owner).TAG);
    }
}
