/*
 * Receives Bluetooth and screen broadcasts for the EGE detail screen and updates its connection
 * state. A scan result whose name matches the lock's name supplies the address when none is stored
 * yet, stops scanning and schedules a reconnect. A stop-connect action and the adapter turning off
 * both run the disconnect handling, and the adapter turning on starts a new connection. Screen on
 * and off set isScreenOn, and screen off also posts a task to run 15 seconds later.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

/**
 * *蓝牙连接广播*/
public final class WifiBleEGEDetailReceiver extends BroadcastReceiver {
    final WifiBleEGEDetailActivity activity;

    public WifiBleEGEDetailReceiver(WifiBleEGEDetailActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        // Every broadcast here must carry an action, since each check calls a method on it;
        // matching ignores case.
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String name = intent.getStringExtra("name");
            String address = intent.getStringExtra("address");
            intent.getIntExtra("rssi", 0);
            // Only results whose name equals the lock name count, and the name extra must be
            // present for this comparison.
            if (name.equals(WifiBleEGEDetailActivity.bleNameOf(this.activity))) {
                // Only the first matching result supplies the address: once one is stored, later
                // matches are ignored, and without a client nothing happens.
                if (WifiBleEGEDetailActivity.bleClientOf(this.activity) != null && (WifiBleEGEDetailActivity.addressOf(this.activity) == null || "".equals(WifiBleEGEDetailActivity.addressOf(this.activity)))) {
                    WifiBleEGEDetailActivity.setAddress(this.activity, address);
                    BleManager.getInstance().stopScan();
                    this.activity.scheduleReconnect();
                }
            }
        } else if (!intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
                Log.e("蓝牙连接", "连接已断开");
                WifiBleEGEDetailActivity.handleDisconnect(this.activity);
            } else if (!intent.getAction().equalsIgnoreCase("action.receive.message")) {
                if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
                    Log.d(this.activity.TAG, "蓝牙状态: ACTION_ACL_CONNECTED");

                } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
                    // Integer.MIN_VALUE marks a missing extra, which matches neither STATE_OFF nor
                    // STATE_ON, so such a broadcast is ignored, as are the turning-on and
                    // turning-off states.
                    int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                    if (state == BluetoothAdapter.STATE_OFF) {
                        // Adapter off: mark Bluetooth off, run the disconnect handling, show the
                        // off text in white with the ble_n icon, then disconnect the BLE client.
                        this.activity.showToastShort(this.activity.getString(R.string.lock_or_bluetooth_txt_off));
                        WifiBleEGEDetailActivity.setBluetoothOn(this.activity, false);
                        WifiBleEGEDetailActivity.handleDisconnect(this.activity);
                        WifiBleEGEDetailActivity.statusTextOf(this.activity).setText(this.activity.getString(R.string.lock_or_bluetooth_txt_off));
                        WifiBleEGEDetailActivity.statusTextOf(this.activity).setTextColor(this.activity.getResources().getColor(R.color.white));
                        this.activity.imgRssId.setImageResource(R.mipmap.ble_n);
                        this.activity.disconnectBle();
                        return;
                    } else if (state == BluetoothAdapter.STATE_ON) {
                        WifiBleEGEDetailActivity.setBluetoothOn(this.activity, true);
                        this.activity.startConnect();
                    }
                } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
                    this.activity.isScreenOn = true;
                    Log.e("息屏", "亮");
                } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
                    this.activity.isScreenOn = false;
                    // The task gets this receiver and runs 15000 ms later on a Handler tied to the
                    // receiving thread's looper.
                    new Handler().postDelayed(new ScreenOffFinishTask(this), 15000);
                }
            }
        }
    }
}
