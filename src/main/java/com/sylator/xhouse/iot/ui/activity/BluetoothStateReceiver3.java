/*
 * Follows Bluetooth adapter state changes for the card list screen. When the adapter turns off it
 * warns the user, marks Bluetooth closed and releases the controller; when it turns on it marks
 * Bluetooth open and starts a new scan. Turning-on and turning-off states and any other action are
 * ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

public final class BluetoothStateReceiver3 extends BroadcastReceiver {
    final Ble092CardListActivity bleActivity;
    public BluetoothStateReceiver3(Ble092CardListActivity ble092CardListActivity) {
        bleActivity = ble092CardListActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // A missing extra defaults to ERROR, which matches neither branch, so nothing happens.
            int intExtra = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (intExtra == BluetoothAdapter.STATE_OFF) {
                bleActivity.showToastShort(bleActivity.getString(R.string.lock_or_bluetooth_txt_off));
                Ble092CardListActivity.setBleIsOpen(bleActivity, false);
                Ble092CardListActivity.releaseController(bleActivity);
            } else if (intExtra == BluetoothAdapter.STATE_ON) {
                Ble092CardListActivity.setBleIsOpen(bleActivity, true);
                Ble092CardListActivity.getController(bleActivity).startScan();
            }
        }
    }
}
