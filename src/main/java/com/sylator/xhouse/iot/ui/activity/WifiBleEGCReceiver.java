/*
 * Reflects Bluetooth and screen broadcasts in WifiBleEGCDetailActivity, matching each intent
 * action without regard to case. Connect and disconnect updates go through the activity's static
 * accessors for the status label, the connected and Bluetooth-on flags, and the connect dialog.
 * Adapter-off and screen-off both call releaseBle on the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

import format.LogFormatter;

public final class WifiBleEGCReceiver extends BroadcastReceiver {
    final WifiBleEGCDetailActivity activity;

    public WifiBleEGCReceiver(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        this.activity = wifiBleEGCDetailActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            intent.getStringExtra("name");
            intent.getStringExtra("address");
            intent.getIntExtra("rssi", 0);
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            // The label text joins two strings, the status prefix followed by the on text.
            this.activity.showToastShort(this.activity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            WifiBleEGCDetailActivity.getBleStatusView(this.activity).setText(this.activity.getString(R.string.lock_or_bluetooth_txt_status) + this.activity.getString(R.string.lock_or_bluetooth_txt_on));
            WifiBleEGCDetailActivity.getBleStatusView(this.activity).setTextColor(this.activity.getResources().getColor(R.color.green));
            WifiBleEGCDetailActivity.updateConnectedState(this.activity);
            WifiBleEGCDetailActivity.setBleConnected(this.activity, true);
            Log.d(this.activity.TAG, "receivedData: message没有被拦截");
            this.activity.onBleConnected();
            this.activity.hindProDialog();
            // The connect dialog may never have been created, so it is checked for null and
            // dismissed only while it is showing.
            if (WifiBleEGCDetailActivity.getConnectDialog(this.activity) != null && WifiBleEGCDetailActivity.getConnectDialog(this.activity).isShowing()) {
                WifiBleEGCDetailActivity.getConnectDialog(this.activity).dismiss();
                WifiBleEGCDetailActivity.getConnectDialog(this.activity).cancel();
            }
            // The log line pairs the connected address with the current time in milliseconds,
            // under a tag joined from the activity's TAG.
            Log.e(LogFormatter.join(((BaseActivity) this.activity).TAG, "蓝牙连接", new StringBuilder()), "配对成功：address：" + WifiBleEGCDetailActivity.getBleAddress(this.activity) + "==" + System.currentTimeMillis());
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            Log.e("蓝牙连接", "连接已断开");
            // A disconnect clears the flag and shows the red offline text in the status label.
            WifiBleEGCDetailActivity.setBleConnected(this.activity, false);
            WifiBleEGCDetailActivity.getBleStatusView(this.activity).setText(this.activity.getString(R.string.device_wifible_bleoffline));
            WifiBleEGCDetailActivity.getBleStatusView(this.activity).setTextColor(this.activity.getResources().getColor(R.color.red));
        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
        } else {
            // An ACL connection only logs; the green connected state comes from the app's own
            // connected action, not from this system broadcast.
            if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
                Log.d(this.activity.TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
            } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
                // Integer.MIN_VALUE as the default means a missing state matches neither branch.
                int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                // Adapter off resets both flags, shows the red offline text and hides the BLE
                // controls. It then releases BLE and clears hasBleControl.
                if (intExtra == BluetoothAdapter.STATE_OFF) {
                    this.activity.showToastShort(this.activity.getString(R.string.lock_or_bluetooth_txt_off));
                    WifiBleEGCDetailActivity.setBluetoothOn(this.activity, false);
                    WifiBleEGCDetailActivity.setBleConnected(this.activity, false);
                    WifiBleEGCDetailActivity.getBleStatusView(this.activity).setText(this.activity.getString(R.string.device_wifible_bleoffline));
                    WifiBleEGCDetailActivity.getBleStatusView(this.activity).setTextColor(this.activity.getResources().getColor(R.color.red));
                    WifiBleEGCDetailActivity.getBleControlLayout(this.activity).setVisibility(View.GONE);
                    this.activity.releaseBle();
                    this.activity.hasBleControl = false;
                } else if (intExtra == BluetoothAdapter.STATE_ON) {
                    // Turning the adapter on only sets the Bluetooth flag and calls
                    // onBluetoothEnabled, and leaves the connected flag and the label unchanged.
                    WifiBleEGCDetailActivity.setBluetoothOn(this.activity, true);
                    this.activity.onBluetoothEnabled();
                }
            } else if (!intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON") && intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
                this.activity.releaseBle();
                Log.e("息屏", "暗");
            }
        }
    }
}
