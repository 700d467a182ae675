/*
 * Handles broadcasts for a BleCamerCardLogActivity and picks a branch by intent action: a scan
 * result, a completed or stopped connection, a Bluetooth adapter state change, or the screen
 * turning on or off. Each branch reads or changes the activity's state through its access$ helpers
 * (address, connect flag, Bluetooth-open flag, dialogs, connect timer) and then returns, so at
 * most one branch acts per broadcast. Actions are matched ignoring case, and every test calls
 * getAction(), so each broadcast delivered here must carry an action.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleController;

import format.LogFormatter;

public final class BleCamerCardLogReceiver extends BroadcastReceiver {
    /**
     * Activity whose state every branch reads and changes; it is set once, in the constructor.
     */
    final BleCamerCardLogActivity this$0;

    public BleCamerCardLogReceiver(BleCamerCardLogActivity bleCamerCardLogActivity) {
        this.this$0 = bleCamerCardLogActivity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String stringExtra = intent.getStringExtra("name");
            String stringExtra2 = intent.getStringExtra("address");
            intent.getIntExtra("rssi", 0);
            // A scanned device is adopted only if its name starts with @QY, a connect timer is
            // pending and no address is stored yet. For example, while the timer runs with an
            // empty address, the first @QY device seen has its address saved, the scan stopped and
            // delayedConnect called; later scan results fail the empty-address test and are
            // ignored.
            if (stringExtra.startsWith("@QY") && BleCamerCardLogActivity.access$getConnectTimer$p(this.this$0) != null && (BleCamerCardLogActivity.access$getAddress(this.this$0) == null || "".equals(BleCamerCardLogActivity.access$getAddress(this.this$0)))) {
                BleCamerCardLogActivity.access$setAddress(this.this$0, stringExtra2);
                BleController.getInstance().stopScan();
                this.this$0.delayedConnect();
                return;
            }
            return;
        }
        // On a completed connection, the activity is marked connected and not first-connected, the
        // connect timer is cancelled, and both the connect dialog and any showing disconnect
        // dialog are closed.
        if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            BleCamerCardLogActivity bleCamerCardLogActivity = this.this$0;
            String string = bleCamerCardLogActivity.getString(R.string.lock_or_bluetooth_txt_connected_succed);
            int i = BleCamerCardLogActivity.DEFAULT_VALUE;
            bleCamerCardLogActivity.showToastShort(string);
            BleCamerCardLogActivity.access$markNotFirstConnected(this.this$0);
            BleCamerCardLogActivity.access$setConnect(this.this$0, true);
            Log.d(this.this$0.TAG, "receivedData: message没有被拦截");
            this.this$0.cancelConnectTimer();
            if (BleCamerCardLogActivity.access$getConnectDialog(this.this$0) != null) {
                BleCamerCardLogActivity.access$getConnectDialog(this.this$0).dismiss();
            }
            if (BleCamerCardLogActivity.access$getDialogDeConnectd(this.this$0) != null && BleCamerCardLogActivity.access$getDialogDeConnectd(this.this$0).isShowing()) {
                BleCamerCardLogActivity.access$getDialogDeConnectd(this.this$0).dismiss();
                BleCamerCardLogActivity.access$getDialogDeConnectd(this.this$0).cancel();
            }
            StringBuilder sb = new StringBuilder();
            Log.e(LogFormatter.buildMessage(this.this$0.TAG, "蓝牙连接", sb), "配对成功：address：" + BleCamerCardLogActivity.access$getAddress(this.this$0) + "==" + System.currentTimeMillis());
            return;
        }
        // A stopped connection only clears the connect flag; the dialogs and the timer are left as
        // they are.
        if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            Log.e("蓝牙连接", "连接已断开");
            BleCamerCardLogActivity.access$setConnect(this.this$0, false);
            return;
        }
        if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
            return;
        }
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(this.this$0.TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
            return;
        }
        // Actions that are not adapter state changes go on to the screen checks, and any other
        // action ends here with no effect.
        if (!intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
                Log.e("息屏", "亮");
                return;
            } else {
                if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
                    // On screen off, a NoOpRunnable2 is posted 15000 ms later on a new Handler
                    // bound to the current thread's Looper.
                    new Handler().postDelayed(new NoOpRunnable2(this), 15000L);
                    return;
                }
                return;
            }
        }
        // Integer.MIN_VALUE is used when the extra is absent, so neither state branch below
        // matches.
        int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
        // BluetoothAdapter.STATE_OFF: notify the user, clear both the Bluetooth-open flag and the
        // connect flag, then disconnect.
        if (intExtra == 10) {
            BleCamerCardLogActivity bleCamerCardLogActivity2 = this.this$0;
            String string2 = bleCamerCardLogActivity2.getString(R.string.lock_or_bluetooth_txt_off);
            int i2 = BleCamerCardLogActivity.DEFAULT_VALUE;
            bleCamerCardLogActivity2.showToastShort(string2);
            BleCamerCardLogActivity.access$setBleIsOpen(this.this$0, false);
            BleCamerCardLogActivity.access$setConnect(this.this$0, false);
            BleCamerCardLogActivity.access$disconnectBle(this.this$0);
            return;
        }
        // BluetoothAdapter.STATE_ON marks Bluetooth open and runs the activity's connection-lost
        // handling; transitional states are ignored.
        if (intExtra == 12) {
            BleCamerCardLogActivity.access$setBleIsOpen(this.this$0, true);
            BleCamerCardLogActivity.access$onConnectionLost(this.this$0);
        }
    }
}
