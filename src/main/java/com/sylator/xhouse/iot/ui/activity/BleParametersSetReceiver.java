/*
 * Listens for Bluetooth adapter on/off broadcasts for BleParametersSetListActivity. Turning off
 * shows a toast, clears the open flag, marks the device disconnected and refreshes the views, in
 * that order. Turning on only sets the open flag and does not reconnect.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

/**
 * 蓝牙开关状态监听
 */
public final class BleParametersSetReceiver extends BroadcastReceiver {
    final BleParametersSetListActivity owner;

    public BleParametersSetReceiver(BleParametersSetListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            //广播方式监听蓝牙的开关状态
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    owner.showToastShort(owner.getString(R.string.lock_or_bluetooth_txt_off));
                    BleParametersSetListActivity.setBleIsOpen(owner, false);
                    BleParametersSetListActivity.markDisconnected(owner);
                    BleParametersSetListActivity.refreshViews(owner);
                    break;

                case BluetoothAdapter.STATE_ON:
                    BleParametersSetListActivity.setBleIsOpen(owner, true);
                    break;
            }
        }
    }
}
