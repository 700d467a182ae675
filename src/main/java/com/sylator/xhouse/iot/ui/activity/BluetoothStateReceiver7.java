/*
 * Listens for Bluetooth adapter state broadcasts. When the adapter turns off, it tells the user
 * with a toast, resets the activity's BLE state and releases its BLE controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

public final class BluetoothStateReceiver7 extends BroadcastReceiver {

    private final WifiDevicesSetActivity activity;

    public BluetoothStateReceiver7(WifiDevicesSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // If the broadcast lacks the state extra, the value is BluetoothAdapter.ERROR. That
            // matches STATE_OFF nowhere, so nothing happens.
            final int bluetoothstate = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // Only STATE_OFF triggers cleanup. STATE_ON, STATE_TURNING_ON and STATE_TURNING_OFF
            // are all ignored.
            if (bluetoothstate == BluetoothAdapter.STATE_OFF) {
                activity.showToastShort(activity.getString(R.string.lock_or_bluetooth_txt_off));
                WifiDevicesSetActivity.resetBleState(this.activity);
                activity.releaseBleController();
            }
        }
    }
}
