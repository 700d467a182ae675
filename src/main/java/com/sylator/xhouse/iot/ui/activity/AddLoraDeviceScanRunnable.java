/*
 * Carries a scanned string so that, whenever this runnable is run,
 * AddLoraDeviceActivity.addBySerialNumber receives the owning activity together with that string.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class AddLoraDeviceScanRunnable implements Runnable {
    final AddLoraDeviceActivity owner;
    final String scanResult;

    public AddLoraDeviceScanRunnable(AddLoraDeviceActivity addLoraDeviceActivity, String scanResult) {
        this.owner = addLoraDeviceActivity;
        this.scanResult = scanResult;
    }

    @Override
    public final void run() {
        AddLoraDeviceActivity.addBySerialNumber(this.owner, this.scanResult);
    }
}
