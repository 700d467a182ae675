/*
 * Sends the WiFi remote's key list as the properties of the remote device, using the activity's
 * token, user ID and handler with codes 8 and 9 and its tag. Posting this runnable puts the upload
 * off until it runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class WifiRemoteKeySetRunnable implements Runnable {
    final WifiRemoteKeySetActivity owner;

    public WifiRemoteKeySetRunnable(WifiRemoteKeySetActivity wifiRemoteKeySetActivity) {
        this.owner = wifiRemoteKeySetActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WifiRemoteKeySetActivity wifiRemoteKeySetActivity = this.owner;
        // The key list and device are read when this runs, not when it is created.
        ApiRequests.modifyWifiDeviceProperties(wifiRemoteKeySetActivity, WifiRemoteKeySetActivity.getToken(this.owner), WifiRemoteKeySetActivity.getUserId(wifiRemoteKeySetActivity), WifiRemoteKeySetActivity.getRemoteDevice(this.owner).getId(), WifiRemoteKeySetActivity.getKeyList(this.owner), WifiRemoteKeySetActivity.getHandler(this.owner), 8, 9, ((BaseActivity) this.owner).TAG);
    }
}
