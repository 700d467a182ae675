/*
 * Receives broadcasts for the smart door detail activity and updates its connection, Bluetooth and
 * screen state through the activity's accessors. A scan result whose name matches the lock
 * supplies the missing address and triggers a reconnect. A connection broadcast turns the status
 * label green, sets the connected flag and closes the progress and connect dialogs. Disconnection
 * and Bluetooth-off clear the connected flag, and screen and adapter changes start or stop the
 * activity's automatic tasks.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

import format.LogFormatter;

public final class BleSmartDoorReceiver extends BroadcastReceiver {
    final BleSmartDoorDetailActivity this$0;

    public BleSmartDoorReceiver(BleSmartDoorDetailActivity bleSmartDoorDetailActivity) {
        this.this$0 = bleSmartDoorDetailActivity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Actions are compared case-insensitively, and the first matching branch returns, so each
        // broadcast is handled by at most one branch.
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String stringExtra = intent.getStringExtra("name");
            String stringExtra2 = intent.getStringExtra("address");
            intent.getIntExtra("rssi", 0);
            // The scanned address is adopted only when the name matches the activity's Bluetooth
            // name, a connect timer exists, and no address is stored yet (null or empty), so later
            // results for the same name cannot replace an address already chosen.
            if (stringExtra.equals(BleSmartDoorDetailActivity.access$getBleName(this.this$0)) && BleSmartDoorDetailActivity.access$getConnectTimer$p(this.this$0) != null && (BleSmartDoorDetailActivity.access$getAddress(this.this$0) == null || "".equals(BleSmartDoorDetailActivity.access$getAddress(this.this$0)))) {
                BleSmartDoorDetailActivity.access$setAddress(this.this$0, stringExtra2);
                // Scanning is stopped before the reconnect is scheduled, so the connection attempt
                // does not overlap an active scan.
                BleManager.getInstance().stopScan();
                this.this$0.scheduleReconnect();
                return;
            }
            return;
        }
        if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            BleSmartDoorDetailActivity bleSmartDoorDetailActivity = this.this$0;
            String connectedText = bleSmartDoorDetailActivity.getString(R.string.lock_or_bluetooth_txt_connected_succed);
            int i = BleSmartDoorDetailActivity.DEFAULT_VALUE;
            bleSmartDoorDetailActivity.showToastShort(connectedText);
            BleSmartDoorDetailActivity.access$getTvStatus(this.this$0).setText(this.this$0.getString(R.string.lock_or_bluetooth_txt_status) + this.this$0.getString(R.string.lock_or_bluetooth_txt_on));
            BleSmartDoorDetailActivity.access$getTvStatus(this.this$0).setTextColor(this.this$0.getResources().getColor(R.color.green));
            // Marking the device as no longer on its first connection and setting the connected
            // flag must happen before refreshConnectedState so the refresh reads the new state.
            BleSmartDoorDetailActivity.access$markNotFirstConnected(this.this$0);
            BleSmartDoorDetailActivity.access$setConnect(this.this$0, true);
            Log.d(this.this$0.TAG, "receivedData: message没有被拦截");
            this.this$0.refreshConnectedState();
            this.this$0.hindProDialog();
            // The connect dialog is closed only if it exists and is showing; it is both dismissed
            // and cancelled.
            if (BleSmartDoorDetailActivity.access$getConnectDialog(this.this$0) != null && BleSmartDoorDetailActivity.access$getConnectDialog(this.this$0).isShowing()) {
                BleSmartDoorDetailActivity.access$getConnectDialog(this.this$0).dismiss();
                BleSmartDoorDetailActivity.access$getConnectDialog(this.this$0).cancel();
            }
            StringBuilder sb = new StringBuilder();
            Log.e(LogFormatter.buildMessage(this.this$0.TAG, "蓝牙连接", sb), "配对成功：address：" + BleSmartDoorDetailActivity.access$getAddress(this.this$0) + "==" + System.currentTimeMillis());
            return;
        }
        // Disconnection only clears the connected flag; the status label is left as it was.
        if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            Log.e("蓝牙连接", "连接已断开");
            BleSmartDoorDetailActivity.access$setConnect(this.this$0, false);
            return;
        }
        // Incoming messages are consumed here without any action.
        if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
            return;
        }
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(this.this$0.TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
            return;
        }
        // Every action except adapter state changes is handled in this block, and any action not
        // listed is ignored.
        if (!intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
                Log.e("息屏", "亮");
                BleSmartDoorDetailActivity.access$setScreenOn(this.this$0, true);
                // On screen-on, Bluetooth is marked open and automatic tasks restart only when a
                // default adapter exists and is enabled; otherwise the open flag keeps its
                // previous value.
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null && adapter.isEnabled()) {
                    BleSmartDoorDetailActivity.access$setBleIsOpen(this.this$0, true);
                    this.this$0.startAutoTasks();
                }
                return;
            }
            if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
                BleSmartDoorDetailActivity.access$setScreenOn(this.this$0, false);
                this.this$0.stopAutoTasks();
                Log.e("息屏", "暗");
                return;
            }
            return;
        }
        // Integer.MIN_VALUE is the default for a missing extra, so it matches neither STATE_OFF
        // nor STATE_ON and nothing happens; the turning-on and turning-off states are ignored as
        // well.
        int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
        // When Bluetooth is switched off, the open and connected flags are cleared, the label
        // turns white and automatic tasks stop.
        if (intExtra == BluetoothAdapter.STATE_OFF) {
            BleSmartDoorDetailActivity bleSmartDoorDetailActivity2 = this.this$0;
            String offText = bleSmartDoorDetailActivity2.getString(R.string.lock_or_bluetooth_txt_off);
            int i2 = BleSmartDoorDetailActivity.DEFAULT_VALUE;
            bleSmartDoorDetailActivity2.showToastShort(offText);
            BleSmartDoorDetailActivity.access$setBleIsOpen(this.this$0, false);
            BleSmartDoorDetailActivity.access$setConnect(this.this$0, false);
            BleSmartDoorDetailActivity.access$getTvStatus(this.this$0).setText(this.this$0.getString(R.string.lock_or_bluetooth_txt_status) + this.this$0.getString(R.string.lock_or_bluetooth_txt_off));
            BleSmartDoorDetailActivity.access$getTvStatus(this.this$0).setTextColor(this.this$0.getResources().getColor(R.color.white));
            this.this$0.stopAutoTasks();
            return;
        }
        // Switching Bluetooth on restarts the automatic tasks but does not set the connected flag;
        // that waits for the connection broadcast.
        if (intExtra == BluetoothAdapter.STATE_ON) {
            BleSmartDoorDetailActivity.access$setBleIsOpen(this.this$0, true);
            this.this$0.startAutoTasks();
        }
    }
}
