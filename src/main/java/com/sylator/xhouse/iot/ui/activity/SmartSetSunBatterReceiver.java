/*
 * Receives Bluetooth and app broadcasts for the solar battery settings screen and keeps that
 * activity's connection state in step. A scan hit whose name matches the target stores its
 * address, stops scanning and posts SunBatterSendTask for 300 ms later; a connect broadcast closes
 * the waiting dialogs; stop-connect and Bluetooth-off clear the connected flag; received messages
 * go to the activity's handler as code 6. Actions are compared ignoring case.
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
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class SmartSetSunBatterReceiver extends BroadcastReceiver {

    final SmartSetSunBatterActivity smartSetSunBatterActivity;

    public SmartSetSunBatterReceiver(SmartSetSunBatterActivity activity) {
        smartSetSunBatterActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String dev_name = intent.getStringExtra("name");
            String dev_address = intent.getStringExtra("address");
            int rssi = intent.getIntExtra("rssi", 0);
            if (dev_name.equals(SmartSetSunBatterActivity.getBleName(smartSetSunBatterActivity))) {
                if (SmartSetSunBatterActivity.getController(smartSetSunBatterActivity) != null) {
                    // Only the first matching hit is used: once an address is stored, later hits
                    // for the same name are ignored, so the scan stop and delayed send happen once
                    // while the address is empty.
                    if (SmartSetSunBatterActivity.getAddress(smartSetSunBatterActivity) == null || "".equals(SmartSetSunBatterActivity.getAddress(smartSetSunBatterActivity))) {
                        SmartSetSunBatterActivity.setAddress(smartSetSunBatterActivity, dev_address);
                        // Scanning stops as soon as the device is found; the send task runs 300 ms
                        // later on a new Handler bound to the calling thread's Looper.
                        BleManager.getInstance().stopScan();
                        //延时300毫秒发送命令

                        new Handler().postDelayed(new SunBatterSendTask(smartSetSunBatterActivity), 300);

                    }
                }
            }
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            smartSetSunBatterActivity.showToastShort(smartSetSunBatterActivity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            // The first-connection marker and connected flag are set and the connect timer is
            // cancelled before any dialog is closed.
            SmartSetSunBatterActivity.markNotFirstConnected(smartSetSunBatterActivity);

            SmartSetSunBatterActivity.setConnect(smartSetSunBatterActivity, true);
            smartSetSunBatterActivity.cancelConnectTimer();
            if (SmartSetSunBatterActivity.getConnectDialog(smartSetSunBatterActivity) != null) {
                SmartSetSunBatterActivity.getConnectDialog(smartSetSunBatterActivity).dismiss();
            }
            // The disconnect dialog is dismissed and then cancelled only if it is showing.
            if (SmartSetSunBatterActivity.getDisconnectDialog(smartSetSunBatterActivity) != null) {
                if (SmartSetSunBatterActivity.getDisconnectDialog(smartSetSunBatterActivity).isShowing()) {
                    SmartSetSunBatterActivity.getDisconnectDialog(smartSetSunBatterActivity).dismiss();
                    SmartSetSunBatterActivity.getDisconnectDialog(smartSetSunBatterActivity).cancel();
                }
            }
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            SmartSetSunBatterActivity.setConnect(smartSetSunBatterActivity, false);
        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
            String msg = intent.getStringExtra("message");
            // The message text is forwarded to mHandler as code 6 through
            // CommonUtils.sendHandlerMessage.
            CommonUtils.sendHandlerMessage(smartSetSunBatterActivity.mHandler, msg, 6);
        } else if (intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            Log.d(((BaseActivity) smartSetSunBatterActivity).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // EXTRA_STATE defaults to BluetoothAdapter.ERROR, which matches neither branch, so a
            // missing state changes nothing.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (blueState == BluetoothAdapter.STATE_OFF) {
                smartSetSunBatterActivity.showToastShort(smartSetSunBatterActivity.getString(R.string.lock_or_bluetooth_txt_off));
                SmartSetSunBatterActivity.setBleIsOpen(smartSetSunBatterActivity, false);
                SmartSetSunBatterActivity.setConnect(smartSetSunBatterActivity, false);
                // Bluetooth off clears the open and connected flags and closes the controller;
                // Bluetooth on only sets the open flag and starts no reconnect.
                SmartSetSunBatterActivity.closeController(smartSetSunBatterActivity);
            } else if (blueState == BluetoothAdapter.STATE_ON) {
                SmartSetSunBatterActivity.setBleIsOpen(smartSetSunBatterActivity, true);
            }
        }
    }

}
