/*
 * Drives the BLE connection state of the discriminate screen from broadcasts, branching on the
 * intent action. While a connect timer is pending, a scan result whose name starts with "@QY"
 * fixes the device address once. The connected action confirms success and closes the waiting and
 * disconnected dialogs. Disconnect and adapter-off actions clear the connect flag, and adapter-on
 * shows the connecting state. Screen-off posts a task 5 s later.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleController;
import format.HexStringUtils;

public final class BleDiscriminateReceiver extends BroadcastReceiver {
    final BleDiscriminateActivity activity;

    public BleDiscriminateReceiver(BleDiscriminateActivity bleDiscriminateActivity) {
        this.activity = bleDiscriminateActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String stringExtra = intent.getStringExtra("name");
            String stringExtra2 = intent.getStringExtra("address");
            intent.getIntExtra("rssi", 0);
            // The checks run in this order: name prefix, a pending connect timer, then no stored
            // address (null or empty). Only the first matching result during an attempt is used.
            if (stringExtra.startsWith("@QY") && BleDiscriminateActivity.getConnectTimer(this.activity) != null && (BleDiscriminateActivity.getAddress(this.activity) == null || "".equals(BleDiscriminateActivity.getAddress(this.activity)))) {
                BleDiscriminateActivity.setAddress(this.activity, stringExtra2);
                // Once an address is held, later scan results fail the empty-address test above,
                // even if scanning resumes.
                BleController.getInstance().stopScan();
                this.activity.restartScanDelayed();
                return;
            }
            return;
        }
        if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            BleDiscriminateActivity bleDiscriminateActivity = this.activity;
            bleDiscriminateActivity.showToastShort(bleDiscriminateActivity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            // On success the flags are updated, the connect timer is cancelled and the connecting
            // dialog is closed. The disconnected dialog is dismissed and cancelled only when it
            // exists and is showing.
            BleDiscriminateActivity.clearFirstConnected(this.activity);
            BleDiscriminateActivity.setConnect(this.activity, true);
            Log.d(this.activity.TAG, "receivedData: message\u6ca1\u6709\u88ab\u62e6\u622a");
            this.activity.cancelConnectTimer();
            if (BleDiscriminateActivity.getConnectDialog(this.activity) != null) {
                BleDiscriminateActivity.getConnectDialog(this.activity).dismiss();
            }
            if (BleDiscriminateActivity.getDialogDeConnectd(this.activity) != null && BleDiscriminateActivity.getDialogDeConnectd(this.activity).isShowing()) {
                BleDiscriminateActivity.getDialogDeConnectd(this.activity).dismiss();
                BleDiscriminateActivity.getDialogDeConnectd(this.activity).cancel();
            }
            Log.e(HexStringUtils.formatLog(this.activity.TAG, "\u84dd\u7259\u8fde\u63a5", new StringBuilder()), "\u914d\u5bf9\u6210\u529f\uff1aaddress\uff1a" + BleDiscriminateActivity.getAddress(this.activity) + "==" + System.currentTimeMillis());
            return;
        }
        if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            Log.e("\u84dd\u7259\u8fde\u63a5", "\u8fde\u63a5\u5df2\u65ad\u5f00");
            BleDiscriminateActivity.setConnect(this.activity, false);
            return;
        }
        // action.receive.message fails this negated test and gets no handling here.
        if (!intent.getAction().equalsIgnoreCase("action.receive.message")) {
            if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
                Log.d(this.activity.TAG, "\u84dd\u7259\u72b6\u6001: ACTION_ACL_CONNECTED");
                return;
            }
            if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
                // A missing state extra reads as Integer.MIN_VALUE, which is neither 10 (off) nor
                // 12 (on), so it is ignored.
                int intExtra2 = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                if (intExtra2 != 10) {
                    if (intExtra2 == 12) {
                        BleDiscriminateActivity.setBleIsOpen(this.activity, true);
                        this.activity.showConnecting();
                        return;
                    }
                    return;
                }
                BleDiscriminateActivity bleDiscriminateActivity2 = this.activity;
                bleDiscriminateActivity2.showToastShort(bleDiscriminateActivity2.getString(R.string.lock_or_bluetooth_txt_off));
                // When the adapter turns off, both the adapter-open and connect flags go false
                // after the toast and before the link is torn down.
                BleDiscriminateActivity.setBleIsOpen(this.activity, false);
                BleDiscriminateActivity.setConnect(this.activity, false);
                BleDiscriminateActivity.disconnect(this.activity);
                return;
            }
            if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
                Log.e("\u606f\u5c4f", "\u4eae");
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
                // The new Handler binds to the looper of the thread running onReceive.
                // NoOpRunnable receives this receiver and runs 5 s after the screen turns off.
                new Handler().postDelayed(new NoOpRunnable(this), 5000L);
            }
        }
    }
}
