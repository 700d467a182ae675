/*
 * Routes broadcast intents to the card-number-add activity given at construction, comparing action
 * strings case-insensitively. An @QY-named scan result triggers a single connect when the activity
 * has a device but an empty or null address. Connection events set the shared connected flag and
 * close dialogs. Adapter on and off events set the enabled flag and call the activity's static
 * hooks. All state lives in the activity and is reached through its static accessors, so both
 * sides see the same values.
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

import helpers.TextJoiner;

// 监听蓝牙扫描、连接及系统蓝牙/屏幕状态广播
public final class CardNoAddBleReceiver extends BroadcastReceiver {
    /**
     * The activity that supplies and receives all state changes. It is set once and never
     * replaced.
     */
    private final BleCamerCardNoAddActivity cardNoAddActivity;

    public CardNoAddBleReceiver(BleCamerCardNoAddActivity activity) {
        this.cardNoAddActivity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // An intent with no action would throw here, since getAction() is compared without a null
        // check.
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String name = intent.getStringExtra("name");
            String address = intent.getStringExtra("address");
            intent.getIntExtra("rssi", 0);
            // After setBleAddress stores an address, further results fail the empty-address test,
            // so only one device is chosen. A null name would throw at startsWith. Scanning stops
            // before connectBle is called.
            if (name.startsWith("@QY") && BleCamerCardNoAddActivity.getBleDevice(cardNoAddActivity) != null && (BleCamerCardNoAddActivity.getBleAddress(cardNoAddActivity) == null || "".equals(BleCamerCardNoAddActivity.getBleAddress(cardNoAddActivity)))) {
                BleCamerCardNoAddActivity.setBleAddress(cardNoAddActivity, address);
                BleManager.getInstance().stopScan();
                cardNoAddActivity.connectBle();
            }
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            cardNoAddActivity.showToastShort(cardNoAddActivity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            // Order matters: handleConnected sees the connected flag before it is set to true, and
            // onDeviceConnected sees it after.
            BleCamerCardNoAddActivity.handleConnected(cardNoAddActivity);
            BleCamerCardNoAddActivity.setConnected(cardNoAddActivity, true);
            Log.d(((BaseActivity) cardNoAddActivity).TAG, "receivedData: message没有被拦截");
            cardNoAddActivity.onDeviceConnected();
            // A loading dialog that exists is always dismissed. The progress dialog is dismissed
            // and then cancelled only if it is currently showing.
            if (BleCamerCardNoAddActivity.getLoadingDialog(cardNoAddActivity) != null) {
                BleCamerCardNoAddActivity.getLoadingDialog(cardNoAddActivity).dismiss();
            }
            if (BleCamerCardNoAddActivity.getProgressDialog(cardNoAddActivity) != null && BleCamerCardNoAddActivity.getProgressDialog(cardNoAddActivity).isShowing()) {
                BleCamerCardNoAddActivity.getProgressDialog(cardNoAddActivity).dismiss();
                BleCamerCardNoAddActivity.getProgressDialog(cardNoAddActivity).cancel();
            }
            StringBuilder builder = new StringBuilder();
            // TextJoiner combines the activity TAG, a fixed label and a new StringBuilder into the
            // log tag. The message carries the stored address and the current time.
            Log.e(TextJoiner.join(((BaseActivity) cardNoAddActivity).TAG, "蓝牙连接", builder), "配对成功：address：" + BleCamerCardNoAddActivity.getBleAddress(cardNoAddActivity) + "==" + System.currentTimeMillis());
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            Log.e("蓝牙连接", "连接已断开");
            // On disconnect, only the connected flag changes. Dialogs and hooks are left alone.
            BleCamerCardNoAddActivity.setConnected(cardNoAddActivity, false);
        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
            // no-op
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(((BaseActivity) cardNoAddActivity).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // A missing extra yields Integer.MIN_VALUE, which falls through both tests.
            // Intermediate adapter states are ignored as well.
            int blueState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            if (blueState == BluetoothAdapter.STATE_OFF) {
                cardNoAddActivity.showToastShort(cardNoAddActivity.getString(R.string.lock_or_bluetooth_txt_off));
                BleCamerCardNoAddActivity.setBluetoothEnabled(cardNoAddActivity, false);
                BleCamerCardNoAddActivity.setConnected(cardNoAddActivity, false);
                // Both flags are cleared before the onBluetoothOff hook runs.
                BleCamerCardNoAddActivity.onBluetoothOff(cardNoAddActivity);
            } else if (blueState == BluetoothAdapter.STATE_ON) {
                BleCamerCardNoAddActivity.setBluetoothEnabled(cardNoAddActivity, true);
                // In this receiver the on hook is the static onBluetoothOn, and the connected flag
                // is not touched.
                BleCamerCardNoAddActivity.onBluetoothOn(cardNoAddActivity);
            }
        } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
            Log.e("息屏", "亮");
        } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
            // Posts a CardLogNoopRunnable holding this receiver to the current thread's looper
            // with a 15000 ms delay.
            new Handler().postDelayed(new CardLogNoopRunnable(this), 15000L);
        }
    }
}
