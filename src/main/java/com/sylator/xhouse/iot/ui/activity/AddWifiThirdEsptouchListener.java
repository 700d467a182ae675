/*
 * Receives the Esptouch provisioning result for AddWifiDeviceThirdActivity and only writes its
 * success flag and message to the debug log.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.wifi.EsptouchCallback;
import com.sylator.xhouse.iot.wifi.EsptouchResult;

public final class AddWifiThirdEsptouchListener implements EsptouchCallback {
    final AddWifiDeviceThirdActivity addWifiDeviceThirdActivity;

    public AddWifiThirdEsptouchListener(AddWifiDeviceThirdActivity addWifiDeviceThirdActivity) {
        this.addWifiDeviceThirdActivity = addWifiDeviceThirdActivity;
    }

    @Override
    public final void onResult(EsptouchResult esptouchResult) {
        Log.d(((BaseActivity) addWifiDeviceThirdActivity).TAG, "mIEsptouchResult: " + esptouchResult.isSuccess() + ":" + esptouchResult.getMessage());
    }
}
