/*
 * Runnable that shares a Wi-Fi device for AddDeviceActivity. It chooses one of two ApiRequests
 * calls by device type and passes the owner's handler, user id, token, the given device id and the
 * TAG.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class DeviceAddRunnable implements Runnable {
    final AddDeviceActivity owner;
    /**
     * Device id to share, fixed when the runnable is built.
     */
    final String finalWifiDeviceId;
    final String type;

    public DeviceAddRunnable(AddDeviceActivity addDeviceActivity, String type, String wifiDeviceId) {
        this.owner = addDeviceActivity;
        this.type = type;
        this.finalWifiDeviceId = wifiDeviceId;
    }

    @Override
    public final void run() {
        // WIFI_CONTROL, WIFI_SM05_02 and WIFI_SM18_03 use the authorised sharing call, and every
        // other type uses shareWifiDevices. type must be non-null, because equals is called on it.
        if (this.type.equals("WIFI_CONTROL") || this.type.equals("WIFI_SM05_02") || this.type.equals("WIFI_SM18_03")) {
            AddDeviceActivity addDeviceActivity = this.owner;
            ApiRequests.shareWifiDevicesWithAuth(addDeviceActivity, AddDeviceActivity.getHandler(addDeviceActivity), AddDeviceActivity.getUserId(this.owner), AddDeviceActivity.getToken(this.owner), this.finalWifiDeviceId, ((BaseActivity) this.owner).TAG);
            return;
        }
        AddDeviceActivity addDeviceActivity2 = this.owner;
        ApiRequests.shareWifiDevices(addDeviceActivity2, AddDeviceActivity.getHandler(addDeviceActivity2), AddDeviceActivity.getUserId(this.owner), AddDeviceActivity.getToken(this.owner), this.finalWifiDeviceId, ((BaseActivity) this.owner).TAG);
    }
}
