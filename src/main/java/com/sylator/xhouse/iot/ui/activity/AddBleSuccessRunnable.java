/*
 * Runs after a BLE device is added: shows a short success toast, closes every stacked activity
 * except the main one, then finishes the outer activity held by the callback.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class AddBleSuccessRunnable implements Runnable {
    final AddWifiDeviceTwoBleCallback addDeviceCallback;

    public AddBleSuccessRunnable(AddWifiDeviceTwoBleCallback callback) {
        addDeviceCallback = callback;
    }

    @Override
    public void run() {

        addDeviceCallback.outer.showToastShort(addDeviceCallback.outer.getString(R.string.infrared_repeater_txt_add_s));

        ActivityStackManager.getInstance().finishAllExceptMain();
        addDeviceCallback.outer.finish();

    }
}
