/*
 * Runnable that asks the server for a WiFi device's electricity data. It posts a JSON body with
 * the device and user ids to "wifi/queryWifiDeviceElectric", and the reply goes to the activity's
 * handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public final class WifiElectricQueryTask implements Runnable {
    final WifiDeviceElectricActivity owner;

    public WifiElectricQueryTask(WifiDeviceElectricActivity activity) {
        this.owner = activity;
    }

    public void run() {
        String token = WifiDeviceElectricActivity.getToken(this.owner);
        Long userId = WifiDeviceElectricActivity.getUserId(this.owner);
        // Requires the WiFi device and its AliDeviceVo to be loaded, or this line throws before
        // the try block.
        Long id = WifiDeviceElectricActivity.getWifiDevice(this.owner).getAliDeviceVo().getId();
        Handler mHandler = WifiDeviceElectricActivity.getHandler(this.owner);
        String tag = ((BaseActivity)this.owner).TAG;
        JSONObject object = new JSONObject();

        try {
            // The body becomes {"deviceId":…, "userId":…} using the Long values as they are.
            object.put("deviceId", id);
            object.put("userId", userId);
            ApiRequests.postJsonRequest(userId, token, mHandler, this.owner, "wifi/queryWifiDeviceElectric", 0, 1, object.toString(), tag);
        } catch (Exception e) {
            // Any failure while building or posting is only printed, so no reply reaches the
            // handler.
            e.printStackTrace();
        }
    }
}
