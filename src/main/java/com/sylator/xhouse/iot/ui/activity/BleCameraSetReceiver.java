/*
 * Broadcast receiver that keeps BleCameraSetActivity in step with Bluetooth events. A scan result
 * whose name starts with "@QY" starts a connection, but only while the connect timer exists and no
 * address is chosen yet. Connect and disconnect broadcasts update the owner's isConnect flag,
 * toasts and dialogs, and the adapter turning off is passed to the owner. The action is compared
 * case-insensitively against each known action in turn, and actions matching none are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

import format.LogFormatter;

public final class BleCameraSetReceiver extends BroadcastReceiver {
    final BleCameraSetActivity owner;

    public BleCameraSetReceiver(BleCameraSetActivity bleCameraSetActivity) {
        this.owner = bleCameraSetActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every delivered intent must carry an action, because getAction() is dereferenced
        // directly in each comparison.
        if (!intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
                BleCameraSetActivity bleCameraSetActivity = this.owner;
                bleCameraSetActivity.showToastShort(bleCameraSetActivity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
                // isConnect is set before onDeviceConnected runs, and the connect and loading
                // dialogs are closed only when they exist.
                this.owner.isConnect = true;
                Log.d(this.owner.TAG, "receivedData: message没有被拦截");
                this.owner.onDeviceConnected();
                if (BleCameraSetActivity.getConnectDialog(this.owner) != null) {
                    BleCameraSetActivity.getConnectDialog(this.owner).dismiss();
                }
                if (BleCameraSetActivity.getLoadingDialog(this.owner) != null && BleCameraSetActivity.getLoadingDialog(this.owner).isShowing()) {
                    BleCameraSetActivity.getLoadingDialog(this.owner).dismiss();
                    BleCameraSetActivity.getLoadingDialog(this.owner).cancel();
                }
                StringBuilder builder = new StringBuilder();
                // The log line joins the activity TAG with a Bluetooth-connection label and
                // records the owner's current address.
                String tagText = LogFormatter.appendAll(((BaseActivity) this.owner).TAG, "蓝牙连接", builder);
                CameraLogUtils.appendTimeAndLogError(new StringBuilder("配对成功：address："), this.owner.address, "==", tagText);
            } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
                Log.e("蓝牙连接", "连接已断开");
                this.owner.isConnect = false;
            } else if (!intent.getAction().equalsIgnoreCase("action.receive.message")) {
                if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
                    Log.d(((BaseActivity) this.owner).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
                } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
                    // 10 is the adapter's "off" state
                    if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == 10) {
                        BleCameraSetActivity bleCameraSetActivity2 = this.owner;
                        bleCameraSetActivity2.showToastShort(bleCameraSetActivity2.getString(R.string.lock_or_bluetooth_txt_off));
                        // The owner is marked disconnected before handleBluetoothOff runs.
                        this.owner.isConnect = false;
                        BleCameraSetActivity.handleBluetoothOff(this.owner);
                    }
                } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
                    Log.e("息屏", "亮");
                } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
                    // Screen-off schedules a NoOpTask 15000 ms later on a Handler bound to the
                    // calling thread's looper.
                    new Handler().postDelayed(new NoOpTask(this), 15000L);
                }
            }
        } else {
            // The "name" extra must be present, since startsWith is called on it; rssi is read but
            // not used.
            String stringExtra = intent.getStringExtra("name");
            String stringExtra2 = intent.getStringExtra("address");
            intent.getIntExtra("rssi", 0);
            // The first matching result while the address is still null or empty stores its
            // address, stops the scan and calls connectDevice. Later results are skipped because
            // the address is then set.
            if (stringExtra.startsWith("@QY") && BleCameraSetActivity.getConnectTimer(this.owner) != null) {
                String address = this.owner.address;
                if (address == null || "".equals(address)) {
                    this.owner.address = stringExtra2;
                    BleController.getInstance().stopScan();
                    this.owner.connectDevice();
                }
            }
        }
    }
}
