/*
 * Reacts to Bluetooth adapter state broadcasts for Ble092CardPwdListActivity: when the adapter
 * turns off it shows a toast, marks Bluetooth closed and disconnects the controller; when it turns
 * on it marks it open and asks the controller to reconnect.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.R;

public final class BluetoothStateReceiver9 extends BroadcastReceiver {
    private final Ble092CardPwdListActivity activity;

    public BluetoothStateReceiver9(Ble092CardPwdListActivity ble092CardPwdListActivity) {
        this.activity = ble092CardPwdListActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // Integer.MIN_VALUE as the default matches no adapter state, so a broadcast without
            // the extra does nothing.
            int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            if (intExtra == BluetoothAdapter.STATE_OFF) {
                Ble092CardPwdListActivity ble092CardPwdListActivity = this.activity;
                String offText = ble092CardPwdListActivity.getString(R.string.lock_or_bluetooth_txt_off);
                int defaultValue = Ble092CardPwdListActivity.DEFAULT_VALUE;
                ble092CardPwdListActivity.showToastShort(offText);
                Ble092CardPwdListActivity.setBleIsOpen(this.activity, false);
                Ble092CardPwdListActivity.disconnectController(this.activity);
                return;
            }
            // 12 is BluetoothAdapter.STATE_ON; the turning-on and turning-off states fall through
            // here and are ignored.
            if (intExtra != 12) {
                return;
            }
            Ble092CardPwdListActivity.setBleIsOpen(this.activity, true);
            Ble092CardPwdListActivity.getController(this.activity).reconnect();
        }
    }
}
