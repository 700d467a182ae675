/*
 * Reacts to system Bluetooth adapter state broadcasts for the keypad binding list screen. When the
 * adapter turns off, it shows a notice and closes the screen's controller; when it turns back on,
 * it restarts scanning through that controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

public final class BluetoothStateReceiver2 extends BroadcastReceiver {
    final WifiBindKepadListActivity wifiBindKepadListActivity;

    public BluetoothStateReceiver2(WifiBindKepadListActivity wifiBindKepadListActivity) {
        this.wifiBindKepadListActivity = wifiBindKepadListActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // ERROR is the fallback when the extra is absent, so such an intent matches neither
            // branch and is ignored.
            int type = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // Intermediate states such as turning on or turning off fall through both checks and
            // change nothing.
            if (type == BluetoothAdapter.STATE_OFF) {
                wifiBindKepadListActivity.showToastShort(wifiBindKepadListActivity.getString(R.string.angle_bind_kepad1));
                WifiBindKepadListActivity.closeController(wifiBindKepadListActivity);
            } else if (type == BluetoothAdapter.STATE_ON) {
                WifiBindKepadListActivity.getController(wifiBindKepadListActivity).startScan();
            }
        }
    }
}
