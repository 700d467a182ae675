/*
 * Receives Bluetooth link and adapter broadcasts for AddWifiDeviceSetBLEActivity. An ACL-connected
 * event is only logged. The adapter turning off shows a toast and releases the activity's
 * controller. The adapter turning on opens the connect dialog again.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;

public final class BluetoothAdapterReceiver extends BroadcastReceiver {

    // $FF: synthetic field
    final AddWifiDeviceSetBLEActivity activity;

    public BluetoothAdapterReceiver(AddWifiDeviceSetBLEActivity activity) {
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
                // Integer.MIN_VALUE is the fallback when the state extra is absent; it matches
                // neither STATE_OFF nor STATE_ON, so such an intent changes nothing.
                state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                // Intermediate states such as turning on or turning off fall through both branches
                // and are ignored.
                if (state == BluetoothAdapter.STATE_OFF) {
                    this.activity.showToastShort(this.activity.getString(R.string.lock_or_bluetooth_txt_off));
                    this.activity.releaseController();
                } else if (state == BluetoothAdapter.STATE_ON) {
                    Log.e("daozhe", "到这");
                    this.activity.showConnectDialog();
                }
            }

        }
    }


}
