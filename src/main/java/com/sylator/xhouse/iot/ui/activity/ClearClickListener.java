/*
 * Restarts device discovery in AddBleDeviceAllActivity. It empties the found-device list and stops
 * any running scan, each only when present, and then starts a fresh scan so old results are not
 * kept alongside new ones.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {
    final AddBleDeviceAllActivity owner;

    public ClearClickListener(AddBleDeviceAllActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (AddBleDeviceAllActivity.getDevices(owner) != null) {
            AddBleDeviceAllActivity.getDevices(owner).clear();
        }
        if (AddBleDeviceAllActivity.getController(owner) != null) {
            AddBleDeviceAllActivity.getController(owner).stopScan();
        }
        owner.startScan();
    }
}
