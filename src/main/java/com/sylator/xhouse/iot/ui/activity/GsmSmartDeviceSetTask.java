/*
 * Sends the activity's current push setting for its device to the server, picking one of two
 * request helpers by device type. The token, user id, AliDeviceVo id, current push value, handler
 * and TAG are all read from the activity when the task runs. The device and its AliDeviceVo must
 * already be loaded by then.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class GsmSmartDeviceSetTask implements Runnable {
    final DeviceSetClickListener listener;

    public GsmSmartDeviceSetTask(DeviceSetClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        // Smart gate devices use their own push setting request
        if (!"WIFI_SMART_GATE".equals(GsmSmartDevicesSetActivity.getDeviceType(listener.gsmActivity)) && !"GSM_SMART_GATE".equals(GsmSmartDevicesSetActivity.getDeviceType(listener.gsmActivity))) {
            GsmSmartDevicesSetActivity owner = listener.gsmActivity;
            // This request takes the token before the user id, while setWifiAndGsmPush below takes
            // the user id first, so keep the two orders distinct when editing either call.
            ApiRequests.setWifiDevicePush(owner, GsmSmartDevicesSetActivity.getToken(listener.gsmActivity), GsmSmartDevicesSetActivity.getUserId(owner), GsmSmartDevicesSetActivity.getWifiDevice(listener.gsmActivity).getAliDeviceVo().getId(), GsmSmartDevicesSetActivity.getCurPush(listener.gsmActivity), GsmSmartDevicesSetActivity.getHandler(listener.gsmActivity), ((BaseActivity) listener.gsmActivity).TAG);
        } else {
            GsmSmartDevicesSetActivity owner = listener.gsmActivity;
            ApiRequests.setWifiAndGsmPush(owner, GsmSmartDevicesSetActivity.getUserId(owner), GsmSmartDevicesSetActivity.getToken(listener.gsmActivity), GsmSmartDevicesSetActivity.getWifiDevice(listener.gsmActivity).getAliDeviceVo().getId(), GsmSmartDevicesSetActivity.getCurPush(listener.gsmActivity), GsmSmartDevicesSetActivity.getHandler(listener.gsmActivity), ((BaseActivity) listener.gsmActivity).TAG);
        }
    }
}
