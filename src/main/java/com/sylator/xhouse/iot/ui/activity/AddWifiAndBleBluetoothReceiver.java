/*
 * Reacts to Bluetooth broadcasts for AddWifiAndBleFirstActivity. An ACL connection is only logged.
 * The adapter turning off shows a toast and releases the activity's controller, and the adapter
 * turning on opens the connect dialog again. Other actions, and adapter states other than off and
 * on, are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;

/**
 * 蓝牙状态广播接收器
 */
public final class AddWifiAndBleBluetoothReceiver extends BroadcastReceiver {

    final AddWifiAndBleFirstActivity host;

    public AddWifiAndBleBluetoothReceiver(AddWifiAndBleFirstActivity host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(
                BluetoothDevice.ACTION_ACL_CONNECTED)) {
            // 蓝牙连接
            Log.d(host.TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase(
                BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // 蓝牙状态改变
            int blueState = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);

            // A missing EXTRA_STATE falls back to Integer.MIN_VALUE, which equals neither
            // STATE_OFF nor STATE_ON, so such an intent is ignored.
            if (blueState == BluetoothAdapter.STATE_OFF) {
                // 蓝牙状态关
                host.showToastShort(host.getString(R.string.lock_or_bluetooth_txt_off));
                host.releaseController();
            } else if (blueState == BluetoothAdapter.STATE_ON) {
                // 蓝牙状态开
                host.showConnectDialog();
            }
        }

    }
}
