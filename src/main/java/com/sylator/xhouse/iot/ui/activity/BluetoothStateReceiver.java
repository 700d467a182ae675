/*
 * Handles Bluetooth adapter state broadcasts for CopyCardListActivity. When the adapter turns off,
 * it shows a toast, marks Bluetooth as closed and disconnects the activity's controller. When the
 * adapter turns on, it marks Bluetooth as open and starts a controller scan. Intermediate states
 * such as turning on or turning off are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

public final class BluetoothStateReceiver extends BroadcastReceiver {
    final CopyCardListActivity activity;

    public BluetoothStateReceiver(CopyCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the adapter state-change action is acted on; any other action that reaches this
        // receiver does nothing.
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // Integer.MIN_VALUE is the fallback when the extra is absent, and it matches neither
            // branch below, so such an intent is ignored.
            int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            if (state == BluetoothAdapter.STATE_OFF) {
                String msg = this.activity.getString(R.string.lock_or_bluetooth_txt_off);
                int i = CopyCardListActivity.DEFAULT_FLAG;
                this.activity.showToastShort(msg);
                // The flag is cleared before the controller is disconnected, so the activity
                // already reads Bluetooth as closed while the disconnect runs.
                CopyCardListActivity.setBleIsOpen(this.activity, false);
                CopyCardListActivity.disconnectController(this.activity);
            } else if (state == BluetoothAdapter.STATE_ON) {
                CopyCardListActivity.setBleIsOpen(this.activity, true);
                // The controller is fetched from the activity on each event and is not cached, so
                // the scan always uses the activity's current controller.
                CopyCardListActivity.getController(this.activity).startScan();
            }
        }
    }
}
