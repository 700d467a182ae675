/*
 * Callback that takes an EsptouchResult and only logs the device's MAC and address at debug level
 * under the activity's TAG; it changes no state in the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.wifi.EsptouchCallback;
import com.sylator.xhouse.iot.wifi.EsptouchResult;

public final class EsptouchResultCallback implements EsptouchCallback {
    final AddWifiSocketActivity activity;

    public EsptouchResultCallback(AddWifiSocketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(EsptouchResult result) {
        Log.d(((BaseActivity) this.activity).TAG, "mIEsptouchResult: " + result.getDeviceMac() + ":" + result.getDeviceAddress());
    }
}
