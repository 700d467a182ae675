/*
 * Tracks the Bluetooth adapter's power state for the parameter-setting screen from STATE_CHANGED
 * broadcasts. When the adapter turns off, the user is warned, the screen's open flag is cleared
 * and its connection is marked down and closed. When it turns on, only the flag is set.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

public final class BleParametersStateReceiver extends BroadcastReceiver {
    final BleParametersSetActivity activity;

    public BleParametersStateReceiver(BleParametersSetActivity bleParametersSetActivity) {
        this.activity = bleParametersSetActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // Integer.MIN_VALUE is the default when the extra is absent; it matches neither
            // STATE_OFF nor STATE_ON, so such a broadcast changes nothing.
            int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            if (intExtra == BluetoothAdapter.STATE_OFF) {
                BleParametersSetActivity bleParametersSetActivity = this.activity;
                bleParametersSetActivity.showToastShort(bleParametersSetActivity.getString(R.string.lock_or_bluetooth_txt_off));
                BleParametersSetActivity.setBleIsOpen(this.activity, false);
                BleParametersSetActivity.markDisconnected(this.activity);
                BleParametersSetActivity.disconnectController(this.activity);
                return;
            }
            // 12 is BluetoothAdapter.STATE_ON; intermediate states such as turning on or turning
            // off are ignored.
            if (intExtra != 12) {
                return;
            }
            BleParametersSetActivity.setBleIsOpen(this.activity, true);
        }
    }
}
