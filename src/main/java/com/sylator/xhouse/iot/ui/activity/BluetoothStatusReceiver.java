/*
 * Turns broadcast intents into updates on the door-detail activity it holds, choosing a branch by
 * comparing the action case-insensitively against a chain of names. A successful connection marks
 * the activity connected, stops its connect timer and progress dialog, and dismisses any open
 * disconnect dialog. Adapter power changes and screen on/off events move the connection the same
 * way: turning on or waking reconnects, and turning off or sleeping disconnects. All shared state
 * is read and written through static accessors on the activity, so this receiver keeps no state of
 * its own.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;

import format.LogFormatter;

public final class BluetoothStatusReceiver extends BroadcastReceiver {
    /**
     * Activity whose views, flags and dialogs each branch updates; the receiver only acts while
     * this reference is set.
     */
    final RfBleSmartDoorDetailActivity activity;

    public BluetoothStatusReceiver(RfBleSmartDoorDetailActivity activity2) {
        super();
        activity = activity2;
    }

    // OFF：10 TURNING_OFF: 13 ON：12 、TURNING_ON：11
    @SuppressLint("MissingPermission")
    @Override
    public final void onReceive(Context cxt, Intent intent) {
        // The checks run in order and the first matching action wins; an action matching no branch
        // does nothing.
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String name = intent.getStringExtra("name");
            String address = intent.getStringExtra("address");
            int rssi = intent.getIntExtra("rssi", 0);
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            // The status label becomes the status prefix plus the on text, coloured green,
            // mirroring the red offline label set when the adapter turns off.
            activity.showToastShort(activity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            activity.tvBluetoothStatus.setText(activity.getString(R.string.lock_or_bluetooth_txt_status) + activity.getString(R.string.lock_or_bluetooth_txt_on));
            activity.tvBluetoothStatus.setTextColor(activity.getResources().getColor(R.color.green));
            RfBleSmartDoorDetailActivity.clearFirstConnected(activity);
            RfBleSmartDoorDetailActivity.setConnect(activity, true);
            Log.d(activity.TAG, "receivedData: message没有被拦截");
            // The connect timer is cancelled and the progress dialog hidden only after the
            // connected flag is set.
            activity.cancelConnectTimer();
            activity.hindProDialog();
            // The null check covers the case where no disconnect dialog exists, and isShowing
            // keeps an already hidden dialog from being dismissed again.
            if (RfBleSmartDoorDetailActivity.getDialogDeConnectd(activity) != null && RfBleSmartDoorDetailActivity.getDialogDeConnectd(activity).isShowing()) {
                RfBleSmartDoorDetailActivity.getDialogDeConnectd(activity).dismiss();
                RfBleSmartDoorDetailActivity.getDialogDeConnectd(activity).cancel();
            }
            Log.e(LogFormatter.join(activity.TAG, "", new StringBuilder()), "配对成功：address：" + RfBleSmartDoorDetailActivity.getAddress(activity) + "==" + System.currentTimeMillis());
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            Log.e("", "");
            RfBleSmartDoorDetailActivity.setConnect(activity, false);
        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
        } else if (intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            Log.d(activity.TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // A missing extra defaults to BluetoothAdapter.ERROR, which matches no case below, so
            // nothing changes.
            int blueState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", BluetoothAdapter.ERROR);
            switch (blueState) {
                // The transitional TURNING_ON and TURNING_OFF states are ignored; only the settled
                // ON and OFF states act.
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
                case BluetoothAdapter.STATE_ON: {
                    // The adapter is marked open before reconnecting, so the reconnect sees it as
                    // available.
                    RfBleSmartDoorDetailActivity.setBleIsOpen(activity, true);
                    activity.reconnectBle();
                    break;
                }
                case BluetoothAdapter.STATE_TURNING_OFF:
                    break;
                // Adapter off clears both the open and connected flags, shows the red offline
                // label, hides the signal icon, drops the controller and clears hasBleControl.
                case BluetoothAdapter.STATE_OFF: {
                    activity.showToastShort(activity.getString(R.string.lock_or_bluetooth_txt_off));
                    RfBleSmartDoorDetailActivity.setBleIsOpen(activity, false);
                    RfBleSmartDoorDetailActivity.setConnect(activity, false);
                    activity.tvBluetoothStatus.setText(activity.getString(R.string.device_wifible_bleoffline));
                    activity.tvBluetoothStatus.setTextColor(activity.getResources().getColor(R.color.red));
                    activity.imgRssId.setVisibility(View.GONE);
                    activity.disconnectController();
                    activity.hasBleControl = false;
                    break;
                }
            }
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
            Log.e("", "");
            RfBleSmartDoorDetailActivity.setShow(activity, true);
            // getDefaultAdapter returns null on hardware without Bluetooth, so reconnecting is
            // skipped there and whenever the adapter is disabled.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && adapter.isEnabled()) {
                RfBleSmartDoorDetailActivity.setBleIsOpen(activity, true);
                activity.reconnectBle();
            }
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
            // Screen off disconnects the controller, and the screen-on branch above reconnects it,
            // so the link follows the screen state.
            RfBleSmartDoorDetailActivity.setShow(activity, false);
            activity.disconnectController();
            Log.e("", "");
        }
    }
}
