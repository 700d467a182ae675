/*
 * Reacts to Bluetooth and screen broadcasts for BleCamreaScreenDistryActivity, reading and writing
 * the activity's connection state through its static accessors. While a connect timer is running,
 * scan results pick the first device whose name starts with "@QY", store its address, stop the
 * scan and schedule a request. A connected broadcast marks the link up, cancels the timer and
 * closes the connect and disconnect dialogs. Adapter-off resets the connection and adapter-on
 * reopens the connect dialog. Screen-off posts a delayed runnable.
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
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;

/**
 * 蓝牙广播
 */
public final class BleCamreaScreenReceiver extends BroadcastReceiver {
    final BleCamreaScreenDistryActivity owner;

    public BleCamreaScreenReceiver(BleCamreaScreenDistryActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Actions are compared case-insensitively and only the first matching branch runs;
        // "action.receive.message" and actions not listed here do nothing.
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String dev_name = intent.getStringExtra("name");
            String dev_address = intent.getStringExtra("address");
            int rssi = intent.getIntExtra("rssi", 0);
            //根据蓝牙广播匹配符合自己产品的蓝牙名字
            if (dev_name.startsWith("@QY")) {
                if (BleCamreaScreenDistryActivity.getConnectTimer(owner) != null) {
                    // Only the first matching device is taken: once an address is stored, later
                    // "@QY" results are ignored. A null timer means no connect attempt is running,
                    // so results are dropped.
                    if (BleCamreaScreenDistryActivity.getAddress(owner) == null
                            || "".equals(BleCamreaScreenDistryActivity.getAddress(owner))) {
                        BleCamreaScreenDistryActivity.setAddress(owner, dev_address);
                        // Scanning stops before the request is scheduled, so no further results
                        // compete for the chosen address.
                        BleController.getInstance().stopScan();
                        owner.scheduleRequest();
                    }
                }
            }

        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            //显示连接上
            owner.showToastShort(owner.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            BleCamreaScreenDistryActivity.StartActivityException(owner);
            BleCamreaScreenDistryActivity.setConnect(owner, true);
            Log.d(((BaseActivity) owner).TAG, "receivedData: message没有被拦截");
            // Cancelling the timer here stops its retry and timeout callbacks once the link is up.
            owner.cancelConnectTimer();
            //蓝牙连接成功
            if (BleCamreaScreenDistryActivity.getConnectDialog(owner) != null) {
                BleCamreaScreenDistryActivity.getConnectDialog(owner).dismiss();
            }
            //连接蓝牙成功后，把蓝牙断开连接的弹框去掉
            if (BleCamreaScreenDistryActivity.getDialogDeConnectd(owner) != null
                    && BleCamreaScreenDistryActivity.getDialogDeConnectd(owner).isShowing()) {
                BleCamreaScreenDistryActivity.getDialogDeConnectd(owner).dismiss();
                BleCamreaScreenDistryActivity.getDialogDeConnectd(owner).cancel();
            }
            Log.e(((BaseActivity) owner).TAG + "蓝牙连接", "配对成功：" + "address："
                    + BleCamreaScreenDistryActivity.getAddress(owner) + "==" + System.currentTimeMillis());
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            //连接已断开
            Log.e("蓝牙连接", "连接已断开");
            BleCamreaScreenDistryActivity.setConnect(owner, false);
        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {

        } else if (intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            Log.d(((BaseActivity) owner).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            //广播方式监听蓝牙的开关状态
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    owner.showToastShort(owner.getString(R.string.lock_or_bluetooth_txt_off));
                    BleCamreaScreenDistryActivity.setBleIsOpen(owner, false);
                    BleCamreaScreenDistryActivity.setConnect(owner, false);
                    // The open and connected flags are both cleared before resetConnection runs.
                    BleCamreaScreenDistryActivity.resetConnection(owner);
                    break;

                case BluetoothAdapter.STATE_ON:
                    BleCamreaScreenDistryActivity.setBleIsOpen(owner, true);
                    owner.showConnectDialog();
                    break;
            }

        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
            Log.e("息屏", "亮");
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
            // new Handler() binds to the looper of the thread running onReceive. The runnable
            // receives this receiver and runs after 5 * 1000 = 5000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new BleCamreaScreenRunnable(this), 5 * 1000);
        }
    }
}
