/*
 * Listens for Bluetooth broadcasts on the add-Wi-Fi-device-over-BLE screen but acts only on
 * adapter state changes. When the adapter turns off, it shows a toast. When it turns on, it shows
 * a toast and calls startAddDevice on the host. The other listed actions match empty branches and
 * are dropped.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

public final class BluetoothStateReceiver4 extends BroadcastReceiver {
    final AddWifiDeviceBleActivity host;

    public BluetoothStateReceiver4(AddWifiDeviceBleActivity host) {
        this.host = host;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each of these five actions matches an empty branch and so produces no effect.
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // A missing extra yields Integer.MIN_VALUE, which matches neither state. Transitional
            // states are ignored in the same way.
            int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            if (state == BluetoothAdapter.STATE_OFF) {
                AddWifiDeviceBleActivity activity = this.host;
                activity.showToastShort(activity.getString(R.string.lock_or_bluetooth_txt_off));
            } else if (state == BluetoothAdapter.STATE_ON) {
                AddWifiDeviceBleActivity activity2 = this.host;
                activity2.showToastShort(activity2.getString(R.string.lock_or_bluetooth_txt_on));
                // startAddDevice runs on every switch to STATE_ON, so each time Bluetooth is
                // turned back on, the add-device flow starts again.
                this.host.startAddDevice();
            }
        }
    }
}
