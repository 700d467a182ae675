/*
 * Keeps the smart door detail screen in step with the Bluetooth adapter and the screen state.
 * Bluetooth turning on sets bleIsOpen and calls onBluetoothOn, while turning off clears the
 * connection flags, shows the red offline label and disconnects. Screen off always drops Bluetooth
 * control and disconnects, and screen on is only logged.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;

public final class WifiBleSmartDoorStateReceiver extends BroadcastReceiver {
    final WifiBleSmartDoorDetailActivity owner;

    public WifiBleSmartDoorStateReceiver(WifiBleSmartDoorDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // The ERROR default means a missing extra matches neither branch, and the intermediate
            // turning-on and turning-off states are ignored as well.
            int status = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (status == BluetoothAdapter.STATE_ON) {
                owner.bleIsOpen = true;
                owner.onBluetoothOn();
            } else if (status == BluetoothAdapter.STATE_OFF) {
                owner.showToastShort(owner.getString(R.string.lock_or_bluetooth_txt_off));
                owner.bleIsOpen = false;
                owner.isConnect = false;

                owner.tvBluetoothStatus.setText(owner.getString(R.string.device_wifible_bleoffline));
                owner.tvBluetoothStatus.setTextColor(owner.getResources().getColor(R.color.red));
                owner.imgRssId.setVisibility(View.GONE);
                owner.disconnectController();
                owner.hasBleControl = false;
            }

        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
            Log.e("息屏", "亮");

        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
            // The offline label is changed only if control was held, but hasBleControl is cleared
            // and disconnectController is called on every screen-off broadcast.
            if (owner.hasBleControl) {
                owner.isConnect = false;
                owner.tvBluetoothStatus.setText(owner.getString(R.string.device_wifible_bleoffline));
                owner.tvBluetoothStatus.setTextColor(owner.getResources().getColor(R.color.red));
            }
            owner.hasBleControl = false;
            owner.disconnectController();
            Log.e("息屏", "暗");


        }
    }
}
