/*
 * Listens for Bluetooth and screen broadcasts on behalf of the SM05W02 detail activity and updates
 * that activity's state. It sets the Bluetooth-open flag and the isScreenChangeOn and isConnect
 * fields, and calls showToastShort, setBleOffline and connectDevice. Action names are compared
 * case-insensitively, and actions other than these four are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class SM05W02StateReceiver extends BroadcastReceiver {
    final WifiSM05W02DetailActivity owner;

    public SM05W02StateReceiver(WifiSM05W02DetailActivity activity) {
        this.owner = activity;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            // An ACL connection is only logged and changes no state.
            Log.d(((BaseActivity) this.owner).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // A missing extra gives Integer.MIN_VALUE, which matches neither STATE_OFF nor
            // STATE_ON. Turning states also fall through both branches, so they change nothing.
            int blueState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            if (blueState == BluetoothAdapter.STATE_OFF) {
                this.owner.showToastShort(this.owner.getString(R.string.lock_or_bluetooth_txt_off));
                // The open flag is cleared before the device is marked offline.
                WifiSM05W02DetailActivity.setBleIsOpen(this.owner, false);
                this.owner.setBleOffline();
            } else if (blueState == BluetoothAdapter.STATE_ON) {
                WifiSM05W02DetailActivity.setBleIsOpen(this.owner, true);
                // Once the adapter is back on, the owner reconnects to the device straight away.
                this.owner.connectDevice();
            }
        } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
            Log.e("息屏", "亮");
            // Screen-on marks Bluetooth as open without checking the adapter, and it starts no
            // connection here.
            WifiSM05W02DetailActivity.setBleIsOpen(this.owner, true);
            this.owner.isScreenChangeOn = true;
        } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
            // Screen-off is the counterpart of the screen-on branch: it clears both flags and
            // marks the device offline.
            this.owner.isScreenChangeOn = false;
            this.owner.isConnect = false;
            this.owner.setBleOffline();
            Log.e("息屏", "暗");
        }

    }
}
