/*
 * Broadcast receiver that links scan results, connection events, and system Bluetooth and screen
 * broadcasts to a BleCamreaRateActivity, reading and setting its address, device, connection and
 * Bluetooth-enabled state through the activity's static accessors. A scan result drives the
 * pick-then-connect path: the address of a matching device is stored, scanning stops and
 * connectBle is called. Later connect, disconnect and adapter-state broadcasts then update the
 * connected flag and close dialogs. Actions are matched case-insensitively and checked in a fixed
 * order.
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
public final class CameraRateBleReceiver extends BroadcastReceiver {
    private final BleCamreaRateActivity cameraRateActivity;

    public CameraRateBleReceiver(BleCamreaRateActivity activity) {
        this.cameraRateActivity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String name = intent.getStringExtra("name");
            String address = intent.getStringExtra("address");
            intent.getIntExtra("rssi", 0);
            // Only a "@QY" device is accepted, and only while a device object exists and the
            // stored address is null or empty. A missing "name" extra is ignored.
            if (name != null && name.startsWith("@QY") && BleCamreaRateActivity.getBleDevice(cameraRateActivity) != null && (BleCamreaRateActivity.getBleAddress(cameraRateActivity) == null || "".equals(BleCamreaRateActivity.getBleAddress(cameraRateActivity)))) {
                // Once the address is set, the empty-address check above fails for later scan
                // results, so only the first matching device triggers a connection while the
                // address stays set.
                BleCamreaRateActivity.setBleAddress(cameraRateActivity, address);
                BleManager.getInstance().stopScan();
                cameraRateActivity.connectBle();
            }
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            // A connected broadcast is handled in this order: a toast, handleConnected, the
            // connected flag, onDeviceConnected, and then closing of any open dialogs.
            cameraRateActivity.showToastShort(cameraRateActivity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            BleCamreaRateActivity.handleConnected(cameraRateActivity);
            BleCamreaRateActivity.setConnected(cameraRateActivity, true);
            Log.d(((BaseActivity) cameraRateActivity).TAG, "receivedData: message没有被拦截");
            cameraRateActivity.onDeviceConnected();
            // The loading dialog is dismissed whenever it exists. The progress dialog is dismissed
            // and cancelled only if it is currently showing.
            if (BleCamreaRateActivity.getLoadingDialog(cameraRateActivity) != null) {
                BleCamreaRateActivity.getLoadingDialog(cameraRateActivity).dismiss();
            }
            if (BleCamreaRateActivity.getProgressDialog(cameraRateActivity) != null && BleCamreaRateActivity.getProgressDialog(cameraRateActivity).isShowing()) {
                BleCamreaRateActivity.getProgressDialog(cameraRateActivity).dismiss();
                BleCamreaRateActivity.getProgressDialog(cameraRateActivity).cancel();
            }
            StringBuilder builder = new StringBuilder();
            // The tag is built by TextJoiner.join from the activity TAG and a label, and the
            // message logs the stored address with the current time in milliseconds.
            Log.e(TextJoiner.join(((BaseActivity) cameraRateActivity).TAG, "蓝牙连接", builder), "配对成功：address：" + BleCamreaRateActivity.getBleAddress(cameraRateActivity) + "==" + System.currentTimeMillis());
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            Log.e("蓝牙连接", "连接已断开");
            // A disconnect only clears the connected flag; the stored address is left unchanged
            // here.
            BleCamreaRateActivity.setConnected(cameraRateActivity, false);
        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(((BaseActivity) cameraRateActivity).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // Integer.MIN_VALUE is the default when the extra is missing. It matches neither
            // STATE_OFF nor STATE_ON, so that broadcast changes nothing, and the intermediate
            // turning-on and turning-off states are ignored as well.
            int blueState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            if (blueState == BluetoothAdapter.STATE_OFF) {
                cameraRateActivity.showToastShort(cameraRateActivity.getString(R.string.lock_or_bluetooth_txt_off));
                // When the adapter turns off, the enabled and connected flags are both cleared
                // before onBluetoothOff runs.
                BleCamreaRateActivity.setBluetoothEnabled(cameraRateActivity, false);
                BleCamreaRateActivity.setConnected(cameraRateActivity, false);
                BleCamreaRateActivity.onBluetoothOff(cameraRateActivity);
            } else if (blueState == BluetoothAdapter.STATE_ON) {
                BleCamreaRateActivity.setBluetoothEnabled(cameraRateActivity, true);
                cameraRateActivity.onBluetoothOn();
            }
        } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
            Log.e("息屏", "亮");
        } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
            // Five seconds after the screen turns off, a DetailNoopRunnable holding this receiver
            // runs on a Handler bound to the looper of the thread running onReceive.
            new Handler().postDelayed(new DetailNoopRunnable(this), 5000L);
        }
    }
}
