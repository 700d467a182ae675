/*
 * When run, checks the settings activity's adding flag. If the flag is still false, the progress
 * dialog is hidden and the add_f string is shown as a toast; if it is true, nothing happens.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class WifiDevicesAddTimeoutRunnable implements Runnable {
    final WifiDevicesSetActivity wifiDevicesSetActivity;

    public WifiDevicesAddTimeoutRunnable(WifiDevicesSetActivity wifiDevicesSetActivity) {
        this.wifiDevicesSetActivity = wifiDevicesSetActivity;
    }

    @Override
    public void run() {
        if (!wifiDevicesSetActivity.adding) {
            wifiDevicesSetActivity.hindProDialog();
            wifiDevicesSetActivity.showToastShort(wifiDevicesSetActivity.getResources().getString(R.string.add_f));
        }
    }
}
