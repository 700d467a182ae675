package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

/**
 * Sends the owner's current push-enabled flag for the device, choosing the request by device type.
 */
public final class GsmSmartDeviceSetTask implements Runnable {
    final DeviceSetClickListener listener;

    public GsmSmartDeviceSetTask(DeviceSetClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        // Smart gate devices use their own push setting request
        if (!"WIFI_SMART_GATE".equals(GsmSmartDevicesSetActivity.getDeviceType(listener.owner)) && !"GSM_SMART_GATE".equals(GsmSmartDevicesSetActivity.getDeviceType(listener.owner))) {
            GsmSmartDevicesSetActivity owner = listener.owner;
            ApiRequests.setWifiDevicePush(owner, GsmSmartDevicesSetActivity.getUserId(owner), GsmSmartDevicesSetActivity.getToken(listener.owner), GsmSmartDevicesSetActivity.getDevice(listener.owner).getAliDeviceVo().getId(), GsmSmartDevicesSetActivity.getPushEnabled(listener.owner), GsmSmartDevicesSetActivity.getHandler(listener.owner), ((BaseActivity) listener.owner).TAG);
        } else {
            GsmSmartDevicesSetActivity owner = listener.owner;
            ApiRequests.setWifiAndGsmPush(owner, GsmSmartDevicesSetActivity.getUserId(owner), GsmSmartDevicesSetActivity.getToken(listener.owner), GsmSmartDevicesSetActivity.getDevice(listener.owner).getAliDeviceVo().getId(), GsmSmartDevicesSetActivity.getPushEnabled(listener.owner), GsmSmartDevicesSetActivity.getHandler(listener.owner), ((BaseActivity) listener.owner).TAG);
        }
    }
}
