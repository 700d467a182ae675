/*
 * Forwards Bluetooth adapter on/off changes to the BLE add-device fragment of the owning
 * AddDeviceActivity. onReceive reaches the fragment through
 * AddDeviceActivity.getAddWifiDeviceBleFragment, so the activity must have that fragment in place
 * before any broadcast arrives.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class AddDeviceStateReceiver extends BroadcastReceiver {
    final AddDeviceActivity owner;

    public AddDeviceStateReceiver(AddDeviceActivity activity) {
        this.owner = activity;
    }

    public void onReceive(Context context, Intent intent) {
        // The negated checks add nothing once the last test passes, so only STATE_CHANGED actions
        // get through; every other action is ignored.
        if (!intent.getAction().equalsIgnoreCase("action.update.device.list") && !intent.getAction().equalsIgnoreCase("action.connected.one.device") && !intent.getAction().equalsIgnoreCase("action.stop.connect") && !intent.getAction().equalsIgnoreCase("action.receive.message") && !intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED") && intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // The Integer.MIN_VALUE default matches no case, so a broadcast without the extra does
            // nothing.
            int blueState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            switch (blueState) {
                // 10 is BluetoothAdapter.STATE_OFF; the TURNING states are skipped.
                case 10:
                    Log.e("屏幕暗了", "屏幕暗了");
                    AddDeviceActivity.getAddWifiDeviceBleFragment(this.owner).onScreenOff();
                    break;
                // 12 is BluetoothAdapter.STATE_ON.
                case 12:
                    Log.e("屏幕亮了", "屏幕亮了");
                    AddDeviceActivity.getAddWifiDeviceBleFragment(this.owner).onScreenOn();
            }
        }

    }
}
