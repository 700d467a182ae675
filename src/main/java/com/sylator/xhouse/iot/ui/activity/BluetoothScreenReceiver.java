/*
 * Keeps WifiControlDetailActivity's Bluetooth-open flag, screen flag and BLE link in step with
 * adapter and screen broadcasts. Adapter off and screen off both tear the link down through
 * onBleDisconnected. Adapter on sets the flag and calls connectBle. Screen on only refreshes the
 * flag from the live adapter and marks the screen as on; it does not reconnect.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;

public final class BluetoothScreenReceiver extends BroadcastReceiver {

    // $FF: synthetic field
    final WifiControlDetailActivity activity;

    public BluetoothScreenReceiver(WifiControlDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(this.activity.TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else {
            int state;
            if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
                // A missing state extra yields Integer.MIN_VALUE, which matches neither branch, so
                // the flag is left untouched.
                state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                if (state == BluetoothAdapter.STATE_OFF) {
                    this.activity.showToastShort(this.activity.getString(R.string.lock_or_bluetooth_txt_off));
                    WifiControlDetailActivity.setBleIsOpen(this.activity, false);
                    this.activity.onBleDisconnected();
                } else if (state == BluetoothAdapter.STATE_ON) {
                    // The flag is set before connectBle runs, so that call already sees the
                    // adapter marked open.
                    WifiControlDetailActivity.setBleIsOpen(this.activity, true);
                    this.activity.connectBle();
                }
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
                // Screen on records whether the Bluetooth adapter is currently enabled.
                Log.e("息屏", "亮");
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // getDefaultAdapter returns null on a device without Bluetooth; the null check
                // records false in that case instead of throwing.
                WifiControlDetailActivity.setBleIsOpen(this.activity, adapter != null && adapter.isEnabled());
                this.activity.isScreenChangeOn = true;
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
                // Screen off clears both the screen flag and isConnect before dropping the link.
                // Afterwards only an adapter-on broadcast calls connectBle again.
                this.activity.isScreenChangeOn = false;
                this.activity.isConnect = false;
                this.activity.onBleDisconnected();
                Log.e("息屏", "暗");
            }
        }

    }


}
