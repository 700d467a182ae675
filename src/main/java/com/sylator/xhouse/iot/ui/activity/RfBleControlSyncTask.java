/*
 * Runnable that fetches the WiFi properties of the device shown in WifiRfBleControlDetailActivity.
 * It passes the activity's handler, token, user id and device id to ApiRequests.getWifiProperties.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class RfBleControlSyncTask implements Runnable {

    final WifiRfBleControlDetailActivity outer;

    public RfBleControlSyncTask(WifiRfBleControlDetailActivity activity) {
        this.outer = activity;
    }

    @Override
    public void run() {
        ApiRequests.getWifiProperties(this.outer, WifiRfBleControlDetailActivity.getHandler(this.outer), WifiRfBleControlDetailActivity.getToken(this.outer), WifiRfBleControlDetailActivity.getUserId(this.outer), WifiRfBleControlDetailActivity.getDeviceId(this.outer), 4, 5, this.outer.TAG);
    }
}
