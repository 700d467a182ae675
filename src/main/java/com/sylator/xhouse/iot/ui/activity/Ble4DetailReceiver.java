/*
 * Reacts to broadcasts for a BLE test detail screen by matching each action case-insensitively,
 * and writes the results into the held Ble4DetailTestActivity through its static accessors. A scan
 * result whose name equals the target name supplies the missing address, stops scanning and starts
 * a delayed connect, but only while a connect timer exists. Received messages are logged with the
 * time since stimel and passed to the activity's handler as message 6. Bluetooth turning off
 * resets the connection and releases the controller, turning on shows the connect dialog, and
 * screen off schedules ScreenOffFinishRunnable2.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.AppUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class Ble4DetailReceiver extends BroadcastReceiver {

    final Ble4DetailTestActivity activity;

    public Ble4DetailReceiver(Ble4DetailTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String name = intent.getStringExtra("name");
            String address = intent.getStringExtra("address");
            int rssi = intent.getIntExtra("rssi", 0);
            if (name.equals(Ble4DetailTestActivity.getBleName(activity))) {
                if (Ble4DetailTestActivity.getConnectTimer(activity) != null) {
                    // Only the first matching result supplies the address; once it is non-empty,
                    // later hits with the same name are ignored.
                    if (Ble4DetailTestActivity.getAddress(activity) == null || "".equals(Ble4DetailTestActivity.getAddress(activity))) {
                        Ble4DetailTestActivity.setAddress(activity, address);
                        BleManager.getInstance().stopScan();
                        activity.connectAfterDelay();
                    }
                }
            }
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device") ||
                intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            // nothing to do for these actions
        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
            // 接收发送过来的数据
            String string = intent.getStringExtra("message");
            AppUtils.logConcatError("接收数据", string, "接收的数据");
            // Total time is the current time minus activity.stimel, in milliseconds.
            AppUtils.logLongDebug(System.currentTimeMillis() - activity.stimel, "", activity.TAG, new StringBuilder("总耗时"));
            CommonUtils.sendHandlerMessage(Ble4DetailTestActivity.getHandler(activity), string, 6);
        } else if (intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            Log.d(activity.TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // With Integer.MIN_VALUE as the default, a missing extra matches neither branch, and
            // the intermediate turning-on and turning-off states are ignored as well.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
            if (state == BluetoothAdapter.STATE_OFF) {
                activity.showToastShort(activity.getString(R.string.lock_or_bluetooth_txt_off));
                Ble4DetailTestActivity.setBleIsOpen(activity, false);
                Ble4DetailTestActivity.resetConnect(activity);
                activity.tvBluetoothStatus.setText(activity.getString(R.string.lock_or_bluetooth_txt_off));
                activity.releaseController();
            } else if (state == BluetoothAdapter.STATE_ON) {
                Ble4DetailTestActivity.setBleIsOpen(activity, true);
                activity.showConnectDialog();
            }
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
            activity.isScreenOn = true;
            Log.e("息屏", "亮");
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
            activity.isScreenOn = false;
            Handler handler = new Handler();
            // A new Handler on the receiving thread's looper runs the task after 15 * 1000 = 15000
            // ms, and turning the screen back on does not cancel it.
            handler.postDelayed(new ScreenOffFinishRunnable2(this), 15 * 1000);
        }
    }
}
