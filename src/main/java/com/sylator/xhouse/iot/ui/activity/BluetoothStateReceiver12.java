/*
 * Listens for Bluetooth broadcasts for WifiDeviceTimerListActivity and keeps its bleIsOpen flag in
 * step with the adapter. An ACL connection is only logged. When the adapter switches off, a toast
 * is shown, the flag is cleared and the controller is reset. When it switches on, the flag is set
 * and the connect dialog is shown.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

/**
 * 接收蓝牙打开状态
 */
public final class BluetoothStateReceiver12 extends BroadcastReceiver {
    final WifiDeviceTimerListActivity owner;

    public BluetoothStateReceiver12(WifiDeviceTimerListActivity wifiDeviceTimerListActivity) {
        this.owner = wifiDeviceTimerListActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(((BaseActivity) owner).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // Integer.MIN_VALUE is the default when the extra is missing, so such an intent
            // matches neither branch below; the turning-on and turning-off states are ignored as
            // well.
            int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            // 10: STATE_OFF, 12: STATE_ON
            if (intExtra == BluetoothAdapter.STATE_OFF) {
                this.owner.showToastShort(this.owner.getString(R.string.lock_or_bluetooth_txt_off));
                this.owner.bleIsOpen = false;
                WifiDeviceTimerListActivity.resetController(this.owner);
            } else if (intExtra == BluetoothAdapter.STATE_ON) {
                this.owner.bleIsOpen = true;
                WifiDeviceTimerListActivity.showConnectDialog(this.owner);
            }
        }
    }
}
