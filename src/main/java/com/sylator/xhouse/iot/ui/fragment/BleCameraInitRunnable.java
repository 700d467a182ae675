/*
 * Runnable that finishes BLE camera setup at most once: while the fragment's isInitBlecamera flag
 * is false, it hides the loading dialog, sets the flag, shows a short toast and calls
 * ActivityStackManager's finishAllExceptMain.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class BleCameraInitRunnable implements Runnable {
    final AddWifiDeviceBleHandler handler;

    public BleCameraInitRunnable(AddWifiDeviceBleHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Setting the flag inside this branch makes it a one-shot guard, so any later run does
        // nothing.
        if (!handler.bleFragment.isInitBlecamera) {
            handler.bleFragment.dismissLoadingDialog();
            handler.bleFragment.isInitBlecamera = true;
            Toast.makeText(handler.bleFragment.getActivity(), handler.bleFragment.getString(R.string.infrared_repeater_txt_add_s), Toast.LENGTH_SHORT).show();
            ActivityStackManager.getInstance().finishAllExceptMain();
        }
    }
}
