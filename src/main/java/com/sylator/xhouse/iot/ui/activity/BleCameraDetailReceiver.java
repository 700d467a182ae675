/*
 * Reacts to Bluetooth and screen broadcasts for a BleCameraDetailActivity, reading and changing
 * its connection state through the activity's static accessors. A scan result is taken as the
 * target only while a connect timer exists and no address is stored; scanning then stops and a
 * delayed connect follows. A connected broadcast cancels that timer and closes the connect and
 * disconnected dialogs. A stop broadcast or adapter switch-off clears the connected flag, and
 * switch-on calls connectBle.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import format.LogFormatter;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;

public final class BleCameraDetailReceiver extends BroadcastReceiver {
    final BleCameraDetailActivity activity;

    public BleCameraDetailReceiver(BleCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Scan results always return from this branch, so no later action is tested for them.
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String name = intent.getStringExtra("name");
            String address = intent.getStringExtra("address");
            intent.getIntExtra("rssi", 0);

            // Only names beginning with "@QY" are candidates: "@QY01" qualifies, "QY01" does not.
            if (name.startsWith("@QY")) {
                // 搜索到名称对应的设备
                if (BleCameraDetailActivity.getConnectTimer(activity) != null
                        && (BleCameraDetailActivity.getAddress(activity) == null
                                    || "".equals(BleCameraDetailActivity.getAddress(activity)))) {
                    // The first qualifying device wins: once the address is non-empty, later
                    // results fail the check and are ignored until the address is cleared again.
                    BleCameraDetailActivity.setAddress(activity, address);
                    // 找到设备后停止扫描
                    BleController.getInstance().stopScan();
                    // The scan is stopped before delayConnect, so the address is fixed and
                    // scanning has ended when the connect is scheduled.
                    activity.delayConnect();
                    return;
                }
                return;
            }
            return;
        }
        if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            // ...连接成功
            String text = activity.getString(R.string.lock_or_bluetooth_txt_connected_succed);

            activity.showToastShort(text);

            BleCameraDetailActivity.clearFirstConnected(activity);

            BleCameraDetailActivity.setConnect(activity, true);
            Log.d(((BaseActivity) activity).TAG, "receivedData: message没有被拦截");

            // 取消连接下位机超时处理
            activity.cancelConnectTimer();

            // Each dialog is null-checked before use; the disconnected dialog is dismissed and
            // cancelled only while it is showing.
            if (BleCameraDetailActivity.getConnectDialog(activity) != null) {
                BleCameraDetailActivity.getConnectDialog(activity).dismiss();
            }
            if (BleCameraDetailActivity.getDialogDeConnectd(activity) != null
                    && BleCameraDetailActivity.getDialogDeConnectd(activity).isShowing()) {
                BleCameraDetailActivity.getDialogDeConnectd(activity).dismiss();
                BleCameraDetailActivity.getDialogDeConnectd(activity).cancel();
            }

            StringBuilder builder = new StringBuilder();
            Log.e(
                    LogFormatter.format(((BaseActivity) activity).TAG, "蓝牙连接", builder),
                    "配对成功：address：" + BleCameraDetailActivity.getAddress(activity) + "=="
                            + System.currentTimeMillis()
            );
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            // ...终止连接时
            Log.e("蓝牙连接", "连接已断开");

            BleCameraDetailActivity.setConnect(activity, false);
        } else if (!intent.getAction().equalsIgnoreCase("action.receive.message")) {
            // Message broadcasts match none of the branches and do nothing here; this block
            // handles system Bluetooth and screen actions.
            if (intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                Log.d(((BaseActivity) activity).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
            } else if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // ...监听蓝牙打开关闭
                int intExtra = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        Integer.MIN_VALUE
                );
                // A missing state extra reads as Integer.MIN_VALUE, which is neither OFF nor ON,
                // so it returns unchanged, as do intermediate states such as turning on or off.
                if (intExtra != BluetoothAdapter.STATE_OFF) {
                    // ...有开，并且可以搜索
                    if (intExtra != BluetoothAdapter.STATE_ON) {
                        return;
                    }
                    BleCameraDetailActivity.setBleIsOpen(this.activity, true);
                    this.activity.connectBle();
                    return;
                }

                // ... 蓝牙关闭
                String offText = activity.getString(R.string.lock_or_bluetooth_txt_off);
                activity.showToastShort(offText);

                // Switch-off clears both the open and connected flags before disconnectBle runs.
                BleCameraDetailActivity.setBleIsOpen(activity, false);
                BleCameraDetailActivity.setConnect(activity, false);
                activity.disconnectBle();
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
                // 手机屏幕点亮
                Log.e("息屏", "亮");
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
                // ...手机屏幕灭屏
                new Handler().postDelayed(new EmptyRunnable(this), 15000L);
            }
        }
    }
}
