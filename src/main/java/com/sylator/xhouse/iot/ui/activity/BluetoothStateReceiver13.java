/*
 * Receiver for Bluetooth adapter state changes in EGCDeviceOptRecordActivity. When the adapter
 * turns off it shows a toast and disconnects the BLE link, and when the adapter turns on it
 * restarts scanning through the activity's controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

public final class BluetoothStateReceiver13 extends BroadcastReceiver {
    final EGCDeviceOptRecordActivity activity;

    public BluetoothStateReceiver13(EGCDeviceOptRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // A missing state extra yields Integer.MIN_VALUE, which falls to the default branch
            // and is ignored, as are the turning-on and turning-off states.
            switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE)) {
                case BluetoothAdapter.STATE_OFF:
                    this.activity.showToastShort(this.activity.getString(R.string.angle_bind_kepad1));
                    EGCDeviceOptRecordActivity.disconnectBle(this.activity);
                    return;
                case BluetoothAdapter.STATE_ON:
                    EGCDeviceOptRecordActivity.getController(this.activity).startScan();
                    return;
                default:
                    return;
            }
        }
    }
}
