/*
 * Receives the Esptouch network-provisioning result for AddWifiDeviceActivity and only logs it
 * under the activity's TAG.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.wifi.EsptouchCallback;
import com.sylator.xhouse.iot.wifi.EsptouchResult;

public final class AddWifiEsptouchListener implements EsptouchCallback {
    final AddWifiDeviceActivity addWifiDeviceActivity;

    public AddWifiEsptouchListener(AddWifiDeviceActivity addWifiDeviceActivity) {
        this.addWifiDeviceActivity = addWifiDeviceActivity;
    }

    @Override
    public final void onResult(EsptouchResult esptouchResult) {
        Log.d(((BaseActivity) addWifiDeviceActivity).TAG, "mIEsptouchResult: " + esptouchResult.isSuccess() + ":" + esptouchResult.getMessage());
    }
}
