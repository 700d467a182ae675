/*
 * Runnable built by the settings click listener that sends the push setting for the current
 * device. WIFI_SMART_GATE and GSM_SMART_GATE use the Wi-Fi and GSM push request. Every other type
 * uses the Wi-Fi device push request. Both requests take the same arguments from the host
 * activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class WifiDevicesBindRunnable implements Runnable {
    final WifiDevicesSetClickListener this$0;

    public WifiDevicesBindRunnable(WifiDevicesSetClickListener clickListener) {
        super();
        this.this$0 = clickListener;
    }

    @Override
    public void run() {
        // The type is read through the listener's host field. A null type fails both equals checks
        // and takes the else branch.
        if("WIFI_SMART_GATE".equals(WifiDevicesSetActivity.getDeviceType(this.this$0.host)) || "GSM_SMART_GATE".equals(WifiDevicesSetActivity.getDeviceType(this.this$0.host))) {
            ApiRequests.setWifiAndGsmPush(this.this$0.host, WifiDevicesSetActivity.getToken(this.this$0.host), WifiDevicesSetActivity.getUserId(this.this$0.host), WifiDevicesSetActivity.getDeviceVo(this.this$0.host).getAliDeviceVo().getId(), WifiDevicesSetActivity.getPushStatus(this.this$0.host), WifiDevicesSetActivity.getHandler(this.this$0.host), this.this$0.host.TAG);
        } else {
            ApiRequests.setWifiDevicePush(this.this$0.host, WifiDevicesSetActivity.getToken(this.this$0.host), WifiDevicesSetActivity.getUserId(this.this$0.host), WifiDevicesSetActivity.getDeviceVo(this.this$0.host).getAliDeviceVo().getId(), WifiDevicesSetActivity.getPushStatus(this.this$0.host), WifiDevicesSetActivity.getHandler(this.this$0.host), this.this$0.host.TAG);
        }

    }
}
