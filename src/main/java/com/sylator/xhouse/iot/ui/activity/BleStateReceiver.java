/*
 * Tracks the Bluetooth adapter's on/off state for the parameters list screen. Turning on only sets
 * the activity's open flag. Turning off warns the user, clears that flag, marks the device
 * disconnected and disconnects the controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

/**
 * 蓝牙广播
 */
public final class BleStateReceiver extends BroadcastReceiver {
    final BleParametersCNSetListActivity activity;

    public BleStateReceiver(BleParametersCNSetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
            // Only ACTION_STATE_CHANGED is handled; other actions are ignored.
            if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Intermediate states such as turning on or off, and the ERROR default when the
                // extra is missing, match no case and have no effect.
                switch (blueState) {
                    case BluetoothAdapter.STATE_ON:
                        BleParametersCNSetListActivity.setBleIsOpen(activity, true);

                        break;
                    case BluetoothAdapter.STATE_OFF:
                        activity.showToastShort(activity.getString(R.string.lock_or_bluetooth_txt_off));
                        BleParametersCNSetListActivity.setBleIsOpen(activity, false);
                        // Marked disconnected before the controller is told to disconnect.
                        BleParametersCNSetListActivity.markDisconnected(activity);
                        BleParametersCNSetListActivity.disconnectController(activity);
                        break;
                }
            }
    }
}
