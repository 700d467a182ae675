/*
 * Watches Bluetooth adapter state broadcasts for the GSM smart-device settings screen. When the
 * adapter turns off, it shows a toast, calls markDisconnected and calls stopBleController on the
 * activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

public final class BluetoothStateReceiver11 extends BroadcastReceiver {
    final GsmSmartDevicesSetActivity outer;

    public BluetoothStateReceiver11(GsmSmartDevicesSetActivity activity) {
        super();
        outer = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // Integer.MIN_VALUE is the fallback when the extra is missing. It never equals
            // STATE_OFF, so such a broadcast does nothing.
            int ble_state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
            if (ble_state == BluetoothAdapter.STATE_OFF) {
                outer.showToastShort(outer.getString(R.string.lock_or_bluetooth_txt_off));
                GsmSmartDevicesSetActivity.markDisconnected(outer);
                outer.stopBleController();
            }
        }
    }
}
