/*
 * Relays Bluetooth broadcasts to the auxiliary-door binding screen it is built with. An ACL
 * connection is only logged. The adapter turning off shows a toast and closes the BLE link through
 * the activity, and the adapter turning on opens the connect dialog again.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;

//绑定副门禁蓝牙广播接收器
public final class AddAuxiliaryDoorBluetoothReceiver extends BroadcastReceiver{
    /**
     * Screen whose toast, connect dialog and BLE teardown this receiver drives; it also supplies
     * the log tag.
     */
    final AddAuxiliaryDoorEga17Activity doorActivity;

    public AddAuxiliaryDoorBluetoothReceiver(AddAuxiliaryDoorEga17Activity addAuxiliaryDoorBleEga17Activity){
        this.doorActivity = addAuxiliaryDoorBleEga17Activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Actions are compared as literal strings, ignoring case, and any other action falls
        // through with no effect.
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(doorActivity.TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (blueState == BluetoothAdapter.STATE_OFF) {

                doorActivity.showToastShort(doorActivity.getString(R.string.lock_or_bluetooth_txt_off));
                AddAuxiliaryDoorEga17Activity.closeBle(doorActivity);

            } else if (blueState == BluetoothAdapter.STATE_ON) {
                doorActivity.showConnectDialog();

            }
        }
    }
}
