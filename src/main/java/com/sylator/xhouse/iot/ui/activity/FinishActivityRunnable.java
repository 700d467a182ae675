/*
 * Finishes the owning Wi-Fi add activity when run, so the finish can be posted to a Handler or
 * queued for later.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class FinishActivityRunnable implements Runnable {

    final AddWifiDeviceTwoBLEActivity owner;

    public FinishActivityRunnable(AddWifiDeviceTwoBLEActivity addWifiDeviceTwoBLEActivity) {
        owner = addWifiDeviceTwoBLEActivity;
    }

    public final void run() {
        owner.finish();
    }
}
