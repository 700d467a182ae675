/*
 * Tracks the Bluetooth adapter state for BleFirmwareUpdatesActivity, and ignores every other
 * action.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

public final class BluetoothStateReceiver8 extends BroadcastReceiver {
    final BleFirmwareUpdatesActivity owner;
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            switch (blueState) {
                // On STATE_OFF it shows a toast, marks Bluetooth closed, closes the controller and
                // marks the device disconnected.
                case BluetoothAdapter.STATE_OFF:
                    owner.showToastShort(owner.getString(R.string.lock_or_bluetooth_txt_off));
                    BleFirmwareUpdatesActivity.setBleIsOpen(owner, false);
                    BleFirmwareUpdatesActivity.closeController(owner);
                    BleFirmwareUpdatesActivity.markDisconnected(owner);
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
                case BluetoothAdapter.STATE_ON:
                    // STATE_ON only sets the flag; nothing reconnects here.
                    BleFirmwareUpdatesActivity.setBleIsOpen(owner, true);
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    break;
                default:
                    break;
            }
        }
    }

	public BluetoothStateReceiver8(BleFirmwareUpdatesActivity owner) {
		super();
		this.owner = owner;
	}

}
