/*
 * Sets the owning activity's beginconnected flag to true when run, so the code that posts or
 * schedules this runnable decides when that flag turns on.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class AddWifiDeviceFiveRunnable implements Runnable {
    final AddWifiDeviceFiveActivity activity;

    public AddWifiDeviceFiveRunnable(AddWifiDeviceFiveActivity addWifiDeviceFiveActivity) {
        this.activity = addWifiDeviceFiveActivity;
    }

    @Override
    public final void run() {
        this.activity.beginconnected = true;
    }
}
