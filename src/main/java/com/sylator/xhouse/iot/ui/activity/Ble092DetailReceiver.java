/*
 * Routes BLE, adapter-state and screen broadcasts to Ble092DetailActivity, whose static accessors
 * hold all shared state. A scan hit whose name equals the activity's target name supplies the
 * missing address while a connect timer exists, stops scanning and schedules a reconnect. A
 * successful connection updates the status text, marks the activity connected, cancels the connect
 * timer and closes any connect or disconnect dialogs. Adapter on/off and disconnect broadcasts
 * move the connected and open flags the other way. Screen-off schedules a ScreenOffFinishRunnable
 * 15 seconds later.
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

import format.LogFormatter;

public  final class Ble092DetailReceiver extends BroadcastReceiver {
    final Ble092DetailActivity detailActivity;

    public Ble092DetailReceiver(Ble092DetailActivity adActivity) {
        detailActivity = adActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {// 蓝牙搜索的设备

            String name = intent.getStringExtra("name");
            String address = intent.getStringExtra("address");
            intent.getIntExtra("rssi", 0);
            // Only a broadcast whose name equals getBleName exactly is acted on, and only while a
            // connect timer exists and no address is stored. The first matching result wins and
            // later ones are ignored.
            if (name.equals(Ble092DetailActivity.getBleName(detailActivity))) {
                if (Ble092DetailActivity.getConnectTimer(detailActivity) != null) {
                    if (Ble092DetailActivity.getAddress(detailActivity) == null || "".equals(Ble092DetailActivity.getAddress(detailActivity))) {

                        Ble092DetailActivity.setAddress(detailActivity,address);
                        // Scanning stops once the address is known, before the reconnect is
                        // scheduled.
                        BleManager.getInstance().stopScan();

                        detailActivity.scheduleReconnect();
                    }
                }
            }
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {// 本机连接上设备蓝牙
            detailActivity.showToastShort(detailActivity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            // The status text is the status label followed by the "on" string, shown in green.
            Ble092DetailActivity.getTvBluetoothStatus(detailActivity).setText(detailActivity.getString(R.string.lock_or_bluetooth_txt_status) + detailActivity.getString(R.string.lock_or_bluetooth_txt_on));
            Ble092DetailActivity.getTvBluetoothStatus(detailActivity).setTextColor(detailActivity.getResources().getColor(R.color.green));
            Ble092DetailActivity.onConnected(detailActivity);
            Ble092DetailActivity.setConnect(detailActivity, true);
            Log.d(detailActivity.TAG, "receivedData: message没有被拦截");
            // The connect timer is cancelled only after the connected state and callbacks are in
            // place.
            detailActivity.cancelConnectTimer();
            if (Ble092DetailActivity.getConnectDialog(detailActivity) != null) {
                // isreturn is raised only when a connect dialog exists, and before that dialog is
                // dismissed.
                detailActivity.isreturn = true;
                Ble092DetailActivity.getConnectDialog(detailActivity).dismiss();
            }
            if (Ble092DetailActivity.getDialogDeConnectd(detailActivity) != null && Ble092DetailActivity.getDialogDeConnectd(detailActivity).isShowing()) {
                Ble092DetailActivity.getDialogDeConnectd(detailActivity).dismiss();
                Ble092DetailActivity.getDialogDeConnectd(detailActivity).cancel();
            }
            StringBuilder stringBuilder = new StringBuilder();
            Log.e(LogFormatter.buildTag(detailActivity.TAG, "蓝牙连接", stringBuilder), "配对成功：address：" + Ble092DetailActivity.getAddress(detailActivity) + "==" + System.currentTimeMillis());
        }else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {// 本机断开连接
            Log.e("蓝牙连接","连接已断开");
            // A disconnect only clears the connected flag; the status text is left unchanged.
            Ble092DetailActivity.setConnect(detailActivity,false);

        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {// 接收数据
        } else if (intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {//蓝牙服务
            Log.d(detailActivity.TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {// 蓝牙开关
            // The state defaults to BluetoothAdapter.ERROR when the extra is missing, which
            // matches neither branch.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_OFF) {// 手机蓝牙还关闭

                detailActivity.showToastShort(detailActivity.getString(R.string.lock_or_bluetooth_txt_off));

                // Turning Bluetooth off clears both the open and connected flags, resets the
                // status text to the "off" string in white and releases the controller.
                Ble092DetailActivity.setBleIsOpen(detailActivity,false);
                Ble092DetailActivity.setConnect(detailActivity,false);
                Ble092DetailActivity.getTvBluetoothStatus(detailActivity).setText(detailActivity.getString(R.string.lock_or_bluetooth_txt_status) + detailActivity.getString(R.string.lock_or_bluetooth_txt_off));
                Ble092DetailActivity.getTvBluetoothStatus(detailActivity).setTextColor(detailActivity.getResources().getColor(R.color.white));
                detailActivity.releaseController();

            } else if (state == BluetoothAdapter.STATE_ON) {// 蓝牙已打开
                // Turning Bluetooth on marks it open and shows the connecting dialog without
                // touching the connected flag.
                Ble092DetailActivity.setBleIsOpen(detailActivity,true);
			detailActivity.showConnectingDialog();
            }
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {// 屏幕亮了
            detailActivity.isScreenOn = true;
            Log.e("息屏", "亮");
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {// 屏灭了
            detailActivity.isScreenOn = false;
            // A Handler built with no arguments posts to the looper of the thread running
            // onReceive; 15 * 1000 gives a 15000 ms delay.
            Handler handler = new Handler();
            handler.postDelayed(new ScreenOffFinishRunnable(this), 15 * 1000);

        }
    }

}
