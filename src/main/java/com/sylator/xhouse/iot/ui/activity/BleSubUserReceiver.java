/*
 * Receives BLE and adapter broadcasts for the sub-user list screen and updates that activity
 * according to the action. A device-list update for the target name, with a controller present and
 * no stored address, saves the address, stops scanning and posts a connect 300 ms later. A
 * connected broadcast marks the link up, refreshes the UI and closes dialogs. A stop-connect
 * broadcast marks the link down. Received messages go to the activity's handler as code 6. Adapter
 * state changes record whether Bluetooth is on.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import format.LogFormatter;

public final class BleSubUserReceiver extends BroadcastReceiver {
    final Ble092SubUserListActivity host;

    public BleSubUserReceiver(Ble092SubUserListActivity ble092SubUserListActivity) {
        this.host = ble092SubUserListActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Actions are compared ignoring case in an if/else chain, so each intent runs at most one
        // branch.
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String name = intent.getStringExtra("name");
            String address = intent.getStringExtra("address");
            int rssi = intent.getIntExtra("rssi", 0);
            // Only a device whose name equals the host's target name is taken. Once an address has
            // been stored, later updates for that device are skipped.
            if (name.equals(Ble092SubUserListActivity.getDeviceName(this.host)) && Ble092SubUserListActivity.getController(this.host) != null) {
                if (Ble092SubUserListActivity.getAddress(this.host) == null || "".equals(Ble092SubUserListActivity.getAddress(this.host))) {
                    Ble092SubUserListActivity.setAddress(this.host, address);
                    BleManager.getInstance().stopScan();
                    // BleConnectRunnable runs 300 ms later on the Looper of the thread delivering
                    // this broadcast, after stopScan has already been called.
                    new Handler().postDelayed(new BleConnectRunnable(this.host), 300);
                }
            }
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            Ble092SubUserListActivity activity = this.host;
            activity.showToastShort(activity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            // The connected state is recorded before refreshUi, so the refresh sees the link as
            // up.
            Ble092SubUserListActivity.onBleConnected(this.host);
            Ble092SubUserListActivity.setConnected(this.host, true);
            Log.d(((BaseActivity) this.host).TAG, "receivedData: message没有被拦截");
            this.host.refreshUi();

            if (Ble092SubUserListActivity.getConnectDialog(this.host) != null) {
                Ble092SubUserListActivity.getConnectDialog(this.host).dismiss();
            }
            // The disconnect dialog is closed only while it is showing; it is dismissed and then
            // cancelled.
            if (Ble092SubUserListActivity.getDisconnectDialog(this.host) != null && Ble092SubUserListActivity.getDisconnectDialog(this.host).isShowing()) {
                Ble092SubUserListActivity.getDisconnectDialog(this.host).dismiss();
                Ble092SubUserListActivity.getDisconnectDialog(this.host).cancel();
            }

            Log.e(LogFormatter.formatWithBuilder(((BaseActivity) host).TAG, "蓝牙连接", new StringBuilder()), "配对成功：address：" + Ble092SubUserListActivity.getAddress(this.host) + "==" + System.currentTimeMillis());
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            Log.e("蓝牙连接", "连接已断开");
            Ble092SubUserListActivity.setConnected(this.host, false);
        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
            String message = intent.getStringExtra("message");
            CameraLogUtils.logConcatError("接收数据", message, "接收的数据");
            // Elapsed time is measured from the host's stimel field, so it covers the span since
            // that field was last set.
            CameraLogUtils.logLongDebug(System.currentTimeMillis() - this.host.stimel, "", ((BaseActivity) this.host).TAG, new StringBuilder("总耗时"));
            // Code 6 hands the raw message text to the host's mHandler for handling on that
            // handler's thread.
            CommonUtils.sendHandlerMessage(this.host.mHandler, message, 6);
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(((BaseActivity) this.host).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // Integer.MIN_VALUE is the fallback when the extra is absent, and it matches neither
            // branch. Intermediate states such as turning on or turning off are also ignored.
            int blueState2 = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            if (blueState2 == BluetoothAdapter.STATE_OFF) {
                Ble092SubUserListActivity activity2 = this.host;
                activity2.showToastShort(activity2.getString(R.string.lock_or_bluetooth_txt_off));
                Ble092SubUserListActivity.setBleIsOpen(this.host, false);
                Ble092SubUserListActivity.setConnected(this.host, false);
                // When Bluetooth turns off, the link is marked down and the disconnect dialog is
                // shown. Turning it back on only sets the flag and does not reconnect.
                Ble092SubUserListActivity.showDisconnectDialog(this.host);
            } else if (blueState2 == BluetoothAdapter.STATE_ON) {
                Ble092SubUserListActivity.setBleIsOpen(this.host, true);
            }
        }
    }
}
