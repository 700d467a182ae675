/*
 * Two-second countdown for the Wi-Fi pairing screen. When it ends and a pairing result is stored,
 * it logs the BSSIDs and SSID. It then asks ApiRequests to add the device by BSSID, using the
 * activity's handler, user id, token and device type. If no result is stored, finishing does
 * nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.wifi.EsptouchResult;

public final class WifiResultTimer extends CountDownTimer {

    // $FF: synthetic field
    final AddWifiDeviceActivity activity;


    public WifiResultTimer(AddWifiDeviceActivity activity) {
        // 2000 ms in total with 1000 ms ticks; onTick is empty, so only onFinish has any effect.
        super(2000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        EsptouchResult result;
        if (AddWifiDeviceActivity.getEsptouchResult(this.activity) != null) {
            result = (EsptouchResult) AddWifiDeviceActivity.getEsptouchResult(this.activity);
            String bssid = result.getBssid();
            Log.d(this.activity.TAG, "wifiConnectedBssid: " + AddWifiDeviceActivity.getWifiConnectedBssid(this.activity));
            Log.d(this.activity.TAG, "mIEsptouchResult.getBssid: " + bssid);
            Log.d(this.activity.TAG, "wifiSsid: " + AddWifiDeviceActivity.getTvSsid(this.activity).getText().toString());
            // The BSSID sent is the one from the phone's connected Wi-Fi network; the BSSID from
            // the pairing result is only logged.
            ApiRequests.addWifiDeviceByBssid(
                    this.activity, AddWifiDeviceActivity.getHandler(this.activity),
                    AddWifiDeviceActivity.getUserId(this.activity),
                    AddWifiDeviceActivity.getToken(this.activity),
                    AddWifiDeviceActivity.getDeviceType(this.activity),
                    AddWifiDeviceActivity.getWifiConnectedBssid(this.activity),
                    "",
                    this.activity.TAG
            );
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {}
}
