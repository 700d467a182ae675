/*
 * Runnable that, when run, passes its stored activity to
 * AddWifiBleAutoDeviceActivity.sendWifiConfig, so that call can be posted as a task.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class AddWifiBleAutoTask implements Runnable {
    final AddWifiBleAutoDeviceActivity owner;

    public AddWifiBleAutoTask(AddWifiBleAutoDeviceActivity addWifiBleAutoDeviceActivity) {
        this.owner = addWifiBleAutoDeviceActivity;
    }

    @Override
    public final void run() {
        AddWifiBleAutoDeviceActivity.sendWifiConfig(this.owner);
    }
}
