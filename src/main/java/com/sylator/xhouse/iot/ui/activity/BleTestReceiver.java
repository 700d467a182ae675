/*
 * Drives the BLE test detail screen from broadcasts: scan results, connect and disconnect events,
 * Bluetooth adapter state changes and screen on/off. A scanned device whose name starts with "@QY"
 * becomes the target only while a connect timer exists and no address has been chosen yet. The
 * scan then stops and a delayed connect is posted. A successful connection clears the
 * first-connected flag, marks the screen connected, cancels the connect timer and closes any
 * connect or disconnect dialog. The connection state lives in the activity and is read and written
 * through its static accessors.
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

import text.StringBuilders;

public final class BleTestReceiver extends BroadcastReceiver{
    /**
     * Screen that owns the connection flag, timer, dialogs and device address that this receiver
     * reads and changes.
     */
    final BleTestDetailActivity bleTestActivity;

    public BleTestReceiver(BleTestDetailActivity bleTestDetailActivity){
        this.bleTestActivity = bleTestDetailActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
                String name = intent.getStringExtra("name");
                final String address = intent.getStringExtra("address");
                intent.getIntExtra("rssi", 0);
                // Only the first @QY match is taken, because the address is set only while it is
                // still null or empty. For example, two matching results in a row leave the first
                // one's address.
                if (name.startsWith("@QY")) {
                    // A null timer means no connect attempt is pending, so scan results are
                    // ignored.
                    if (BleTestDetailActivity.getConnectTimer(bleTestActivity) != null) {
                        if (BleTestDetailActivity.getAddress(bleTestActivity) == null || "".equals(BleTestDetailActivity.getAddress(bleTestActivity))) {
                            BleTestDetailActivity.setAddress(bleTestActivity, address);
                            BleManager.getInstance().stopScan();
                            bleTestActivity.postDelayedConnect();

                        }
                    }
                }
            } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {

                bleTestActivity.showToastShort(bleTestActivity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
                BleTestDetailActivity.clearFirstConnected(bleTestActivity);
                BleTestDetailActivity.setIsConnect(bleTestActivity, true);
                Log.d(bleTestActivity.TAG, "receivedData: message没有被拦截");

                // The connection succeeded, so the pending connect timer is cancelled and any
                // connecting or disconnected dialog is closed.
                bleTestActivity.cancelConnectTimer();
                if (BleTestDetailActivity.getConnectDialog(bleTestActivity) != null) {
                    BleTestDetailActivity.getConnectDialog(bleTestActivity).dismiss();
                }
                if (BleTestDetailActivity.getDialogDeConnectd(bleTestActivity) != null) {
                    // The disconnected dialog is dismissed and cancelled only while it is actually
                    // showing.
                    if (BleTestDetailActivity.getDialogDeConnectd(bleTestActivity).isShowing()) {
                        BleTestDetailActivity.getDialogDeConnectd(bleTestActivity).dismiss();
                        BleTestDetailActivity.getDialogDeConnectd(bleTestActivity).cancel();
                    }
                }
                StringBuilder builder = new StringBuilder();
                // Logs the connected address together with the current time in milliseconds.
                Log.e(StringBuilders.buildString(bleTestActivity.TAG, "蓝牙连接", builder), "配对成功：address：" + BleTestDetailActivity.getAddress(bleTestActivity) + "==" + System.currentTimeMillis());

            } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
                Log.e("蓝牙连接", "连接已断开");
                // A disconnect only clears the connected flag; dialogs, timer and address are left
                // as they are.
                BleTestDetailActivity.setIsConnect(bleTestActivity, false);

            } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
                //收到消息时不做处理
            } else if (intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                Log.d(bleTestActivity.TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
            } else if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Adapter off records Bluetooth as closed and not connected, then tears down the
                // BLE link. Adapter on records Bluetooth as open and shows the connecting dialog.
                if (blueState == BluetoothAdapter.STATE_OFF) {

                    bleTestActivity.showToastShort(bleTestActivity.getString(R.string.lock_or_bluetooth_txt_off));
                    BleTestDetailActivity.setBleIsOpen(bleTestActivity, false);
                    BleTestDetailActivity.setIsConnect(bleTestActivity, false);
                    bleTestActivity.disconnectBle();

                } else if (blueState == BluetoothAdapter.STATE_ON) {

                    BleTestDetailActivity.setBleIsOpen(bleTestActivity, true);
                    BleTestDetailActivity.showConnectingDialog(bleTestActivity);

                }
            } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
                Log.e("息屏", "亮");
            } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
                // Screen-off schedules a Runnable 15000 ms later on a Handler bound to the current
                // thread's looper.
                new Handler().postDelayed(new Runnable() {
                                              public void run() {
                                              }
                                          }
                        , 15000);
            }
        }
}
