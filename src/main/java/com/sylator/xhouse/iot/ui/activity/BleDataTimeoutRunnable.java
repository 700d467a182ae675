/*
 * Runnable that shows a short toast with the ble_datatimeout string when it runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.Toast;

import com.sylator.xhouse.iot.R;

public final class BleDataTimeoutRunnable implements Runnable {
    final WifiAndBleSmartDoorDetailActivity owner;

    public BleDataTimeoutRunnable(WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity) {
        this.owner = wifiAndBleSmartDoorDetailActivity;
    }

    @Override
    public final void run() {
        // The text is read through the activity's resources at run time, not when the runnable is
        // built.
        Toast.makeText(this.owner, this.owner.getResources().getString(R.string.ble_datatimeout), Toast.LENGTH_SHORT).show();
    }
}
