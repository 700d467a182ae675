package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

/**
 * Sends the push setting for the current device; the reply goes to the activity's handler.
 */
public final class WifiDevicesBindRunnable implements Runnable {
    final WifiDevicesSetClickListener this$0;

    public WifiDevicesBindRunnable(WifiDevicesSetClickListener clickListener) {
        super();
        this.this$0 = clickListener;
    }

    @Override
    public void run() {
        // WIFI and GSM gate types use their own endpoint. Any other type, including null, goes to
        // setWifiDevicePush.
        if("WIFI_SMART_GATE".equals(WifiDevicesSetActivity.getDeviceType(this.this$0.this$0)) || "GSM_SMART_GATE".equals(WifiDevicesSetActivity.getDeviceType(this.this$0.this$0))) {
            ApiRequests.setWifiAndGsmPush(this.this$0.this$0, WifiDevicesSetActivity.getToken(this.this$0.this$0), WifiDevicesSetActivity.getUserId(this.this$0.this$0), WifiDevicesSetActivity.getDeviceVo(this.this$0.this$0).getAliDeviceVo().getId(), WifiDevicesSetActivity.getPushStatus(this.this$0.this$0), WifiDevicesSetActivity.getHandler(this.this$0.this$0), this.this$0.this$0.TAG);
        } else {
            ApiRequests.setWifiDevicePush(this.this$0.this$0, WifiDevicesSetActivity.getToken(this.this$0.this$0), WifiDevicesSetActivity.getUserId(this.this$0.this$0), WifiDevicesSetActivity.getDeviceVo(this.this$0.this$0).getAliDeviceVo().getId(), WifiDevicesSetActivity.getPushStatus(this.this$0.this$0), WifiDevicesSetActivity.getHandler(this.this$0.this$0), this.this$0.this$0.TAG);
        }

    }
}
