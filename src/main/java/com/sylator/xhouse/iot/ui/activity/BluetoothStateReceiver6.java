/*
 * Tracks the Bluetooth adapter for the parameter-list screen. On each state-change broadcast it
 * reads the new state. When the adapter turns off, it shows a toast, marks Bluetooth as closed and
 * resets the connection and BLE state. When the adapter turns on, it only marks Bluetooth as open.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

import java.util.HashMap;

public final class BluetoothStateReceiver6 extends BroadcastReceiver {
    final BleParametersSetList13Activity activity;

    public BluetoothStateReceiver6(BleParametersSetList13Activity bleParametersSetList13Activity) {
        this.activity = bleParametersSetList13Activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // Integer.MIN_VALUE is the default when the extra is missing. That value matches
            // neither branch, so the broadcast is ignored.
            int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            // 10 = STATE_OFF, 12 = STATE_ON
            if (intExtra == BluetoothAdapter.STATE_OFF) {
                String offText = this.activity.getString(R.string.lock_or_bluetooth_txt_off);
                HashMap<Integer, Boolean> mOriginalGroupListlast = BleParametersSetList13Activity.mOriginalGroupListlast;
                this.activity.showToastShort(offText);
                BleParametersSetList13Activity.setBleIsOpen(this.activity, false);
                BleParametersSetList13Activity.resetConnection(this.activity);
                BleParametersSetList13Activity.clearBleState(this.activity);
            } else if (intExtra == BluetoothAdapter.STATE_ON) {
                BleParametersSetList13Activity.setBleIsOpen(this.activity, true);
            }
        }
    }
}
