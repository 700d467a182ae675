/*
 * Routes Bluetooth, scan, connection and screen broadcasts to the smart-door detail activity,
 * which holds all the state this receiver reads and changes. A scan result whose name matches the
 * activity's BLE name, while a connect timer exists and no address is stored yet, records that
 * address, stops scanning and starts a delayed connect. A successful connection updates the status
 * text and flags, cancels the timer and closes dialogs. Turning the adapter off or the screen off
 * releases the controller, while turning the adapter on or the screen on with Bluetooth enabled
 * shows the connecting dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

import format.HexStringUtils;

public final class WifiAndBleSmartDoorReceiver extends BroadcastReceiver {

    /**
     * Every flag, timer, dialog and view this receiver touches is reached through this activity,
     * so it must outlive the receiver's registration.
     */
    final WifiAndBleSmartDoorDetailActivity host;

    public WifiAndBleSmartDoorReceiver(WifiAndBleSmartDoorDetailActivity host) {
        this.host=host;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            // 发现蓝牙设备
            String name = intent.getStringExtra("name");//获取扫描到的设备名字
            String mac = intent.getStringExtra("address");
            int RSSI = intent.getIntExtra("rssi", 0);
            // Scan results are used only while the host's connect timer is non-null. A name that
            // differs from the host's BLE name is skipped.
            if (name.equals(host.getBleName()) && host.getConnectTimer() != null) {
                // The first matching device wins. Once an address is stored, later matching scan
                // results change nothing, because the address is no longer null or empty.
                if (host.getAddress() == null || "".equals(host.getAddress())) {
                    host.setAddress(mac);
                    // Scanning stops before the delayed connect is started, so no further scan
                    // results trigger it again.
                    BleManager.getInstance().stopScan();
                    host.delayedConnect();
                }
            }
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            host.showToastShort(host.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            host.getTvBluetoothStatus().setText((host.getString(R.string.lock_or_bluetooth_txt_status) + host.getString(R.string.lock_or_bluetooth_txt_on)));
            host.getTvBluetoothStatus().setTextColor(host.getResources().getColor(R.color.green));

            // Connection flags are updated first, then the timer is cancelled and the dialogs are
            // closed.
            host.clearFirstConnected();
            host.setIsConnect(true);
            Log.d(host.TAG, "receivedData: message没有被拦截");

            host.cancelConnectTimer();
            if (host.getConnectDialog() != null) {
                host.getConnectDialog().dismiss();
            }
            // The disconnected dialog is closed only while it is showing. The connect dialog is
            // dismissed whenever it exists.
            if (host.getDialogDeConnectd() != null && host.getDialogDeConnectd().isShowing()) {
                host.getDialogDeConnectd().dismiss();
                host.getDialogDeConnectd().cancel();
            }

            Log.e(HexStringUtils.concat(host.TAG, "蓝牙连接", new StringBuilder()), "配对成功：" + "address：" + host.getAddress() + "==" + System.currentTimeMillis());
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            Log.e("蓝牙连接", "连接已断开");
            host.setIsConnect(false);
        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
            // received messages are ignored here
        } else if (intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            //蓝牙连接
            Log.d(host.TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // The Integer.MIN_VALUE default matches no case, so a missing extra does nothing.
            // Transitional states such as turning on or off are also ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);

            switch (state) {
                // Turning the adapter off clears both the open and connected flags, shows the
                // status in white and releases the controller.
                case BluetoothAdapter.STATE_OFF:
                    host.showToastShort(host.getString(R.string.lock_or_bluetooth_txt_off));
                    host.setBleIsOpen(false);
                    host.setIsConnect(false);
                    host.getTvBluetoothStatus().setText((host.getString(R.string.lock_or_bluetooth_txt_status) + host.getString(R.string.lock_or_bluetooth_txt_off)));
                    host.getTvBluetoothStatus().setTextColor(host.getResources().getColor(R.color.white));


                    host.releaseController();
                    break;
                case BluetoothAdapter.STATE_ON:
                    host.setBleIsOpen(true);
                    //如果蓝牙是打开状态，则蓝牙连接手机
                    host.showConnectingDialog();//弹框显示连接
                    break;
            }
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
            // Screen on is handled like Bluetooth turning on, if the adapter is enabled: it marks
            // BLE as open and shows the connecting dialog.
            Log.e("息屏", "亮");
            //如果蓝牙是打开状态，则蓝牙连接手机
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // The default adapter is null on devices without Bluetooth. In that case, or when the
            // adapter is disabled, screen-on does nothing.
            if (adapter != null && adapter.isEnabled()) {
                host.setBleIsOpen(true);
                host.showConnectingDialog();//弹框显示连接
            }
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
            //断开广播连接
            host.releaseController();

            Log.e("息屏", "暗");
        }


    }
}
