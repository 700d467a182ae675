/*
 * Reacts to Bluetooth adapter state broadcasts for the key-number screen. When the adapter turns
 * off it warns the user, clears the activity's open flag, marks it disconnected and closes its
 * controller; when it turns on it only sets the flag back.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

public final class BluetoothStateReceiver10 extends BroadcastReceiver {
    public BluetoothStateReceiver10(BleKeyNumActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            int blueState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            // The fallback Integer.MIN_VALUE matches neither state, so a broadcast without the
            // extra, and the transitional states, change nothing.
            if (blueState == BluetoothAdapter.STATE_OFF) {
                this.activity.showToastShort(this.activity.getString(R.string.lock_or_bluetooth_txt_off));
                BleKeyNumActivity.setBleIsOpen(this.activity, false);

                BleKeyNumActivity.markDisconnected(this.activity);
                BleKeyNumActivity.closeController(this.activity);

            } else if (blueState == BluetoothAdapter.STATE_ON) {

                    // Nothing reconnects here; only the open flag is restored.
                    BleKeyNumActivity.setBleIsOpen(this.activity, true);
            }

        }
    }
    final BleKeyNumActivity activity;
}
