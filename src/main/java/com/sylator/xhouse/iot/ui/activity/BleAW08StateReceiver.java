/*
 * Reacts to broadcasts for the AW08 Bluetooth detail screen by switching on the intent action. A
 * scan result is matched by exact device name. While a connect attempt is pending and no address
 * is stored, that result fixes the address and hands off to a delayed connect. Adapter on/off and
 * disconnect actions update the activity's connection flags and status view. Screen on/off toggles
 * isScreenOn, and screen-off also schedules a delayed task.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleAW08StateReceiver extends BroadcastReceiver {
    final BleAW08DetailActivity activity;

    public BleAW08StateReceiver(BleAW08DetailActivity bleAW08DetailActivity) {
        this.activity = bleAW08DetailActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String stringExtra = intent.getStringExtra("name");
            String stringExtra2 = intent.getStringExtra("address");
            intent.getIntExtra("rssi", 0);
            // A result is taken only when the connect timer exists and the stored address is null
            // or empty, so later results with the same name are ignored once an address is held.
            if (stringExtra.equals(BleAW08DetailActivity.getBleName(this.activity)) && BleAW08DetailActivity.getConnectTimer(this.activity) != null && (BleAW08DetailActivity.getAddress(this.activity) == null || "".equals(BleAW08DetailActivity.getAddress(this.activity)))) {
                BleAW08DetailActivity.setAddress(this.activity, stringExtra2);
                // Scanning stops once the address is known, and the connection itself starts later
                // through connectDeviceDelayed.
                BleManager.getInstance().stopScan();
                this.activity.connectDeviceDelayed();
                return;
            }
            return;
        }
        if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            return;
        }
        if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            Log.e("\u84dd\u7259\u8fde\u63a5", "\u8fde\u63a5\u5df2\u65ad\u5f00");
            BleAW08DetailActivity.clearIsConnect(this.activity);
            return;
        }
        // action.receive.message fails this negated test, so it gets no handling here.
        if (!intent.getAction().equalsIgnoreCase("action.receive.message")) {
            if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
                Log.d(this.activity.TAG, "\u84dd\u7259\u72b6\u6001: ACTION_ACL_CONNECTED");
                return;
            }
            if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
                // A missing extra reads as Integer.MIN_VALUE. That matches neither 10 (adapter
                // off) nor 12 (adapter on), so such a broadcast is ignored.
                int intExtra2 = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                if (intExtra2 != 10) {
                    if (intExtra2 == 12) {
                        BleAW08DetailActivity.setBleIsOpen(this.activity, true);
                        this.activity.showConnectDialog();
                        return;
                    }
                    return;
                }
                BleAW08DetailActivity bleAW08DetailActivity = this.activity;
                String string = bleAW08DetailActivity.getString(R.string.lock_or_bluetooth_txt_off);
                String curmenucode = BleAW08DetailActivity.curmenucode;
                bleAW08DetailActivity.showToastShort(string);
                BleAW08DetailActivity.setBleIsOpen(this.activity, false);
                BleAW08DetailActivity.clearIsConnect(this.activity);
                // The status line is the status label followed by the off label, drawn in white.
                BleAW08DetailActivity.getTvBluetoothStatus(this.activity).setText(this.activity.getString(R.string.lock_or_bluetooth_txt_status) + this.activity.getString(R.string.lock_or_bluetooth_txt_off));
                BleAW08DetailActivity.getTvBluetoothStatus(this.activity).setTextColor(this.activity.getResources().getColor(R.color.white));
                this.activity.onBluetoothOff();
                return;
            }
            if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
                this.activity.isScreenOn = true;
                Log.e("\u606f\u5c4f", "\u4eae");
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
                this.activity.isScreenOn = false;
                // isScreenOn is cleared before FinishIfScreenOffTask is posted, and a SCREEN_ON
                // within the 15 s sets it back to true before the task runs.
                new Handler().postDelayed(new FinishIfScreenOffTask(this), 15000L);
            }
        }
    }
}
