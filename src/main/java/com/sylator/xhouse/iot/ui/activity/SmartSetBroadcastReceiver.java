/*
 * Applies Bluetooth and device broadcasts to the SmartSetHealthActivity it was built with, reading
 * and changing that activity's state through its static accessors. A scan result whose name
 * matches the wanted device, while a connect timer exists, stores the first address, stops the
 * scan and posts a send task. Connect, stop and adapter-state broadcasts update the connection
 * flags, dialogs and controller. Received messages are timed against the activity's start time and
 * handed to its handler.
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
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

//继承BroadcastReceiver 重写onReceive方法
public final class SmartSetBroadcastReceiver extends BroadcastReceiver {
    /**
     * Activity whose state every branch reads or changes; set once in the constructor.
     */
    final SmartSetHealthActivity mSmart;

    public SmartSetBroadcastReceiver(SmartSetHealthActivity smart) {
        mSmart = smart;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
            String name = intent.getStringExtra("name");
            String deviceAddress = intent.getStringExtra("address");
            int rssi = intent.getIntExtra("rssi", 0);
            // The name must match exactly, case included, and only while getConnectTimer returns a
            // non-null timer.
            if (name.equals(SmartSetHealthActivity.getBleName(mSmart)) && SmartSetHealthActivity.getConnectTimer(mSmart) != null) {
                // Only the first matching address is stored, so later results for the same name
                // skip the scan stop and the send task.
                if (SmartSetHealthActivity.getAddress(mSmart) == null || "".equals(SmartSetHealthActivity.getAddress(mSmart))) {
                    SmartSetHealthActivity.setAddress(mSmart, deviceAddress);
                    BleManager.getInstance().stopScan();
                    // Handler() binds to the looper of the thread running onReceive, and the send
                    // task runs there 300 ms later.
                    new Handler().postDelayed(new SmartSetHealthSendTask(mSmart), 300);
                }
            }
        } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
            mSmart.showToastShort(mSmart.getString(R.string.lock_or_bluetooth_txt_connected_succed));
            SmartSetHealthActivity.markNotFirstConnected(mSmart);
            SmartSetHealthActivity.setConnect(mSmart, true);
            mSmart.cancelConnectTimer();
            if (SmartSetHealthActivity.getConnectDialog(mSmart) != null) {
                SmartSetHealthActivity.getConnectDialog(mSmart).dismiss();
            }
            //蓝牙断开连接确认框
            if (SmartSetHealthActivity.getDialogDeConnectd(mSmart) != null && SmartSetHealthActivity.getDialogDeConnectd(mSmart).isShowing()) {
                SmartSetHealthActivity.getDialogDeConnectd(mSmart).dismiss();
                SmartSetHealthActivity.getDialogDeConnectd(mSmart).cancel();
            }
        } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
            SmartSetHealthActivity.setConnect(mSmart, false);
        } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
            String message = intent.getStringExtra("message");
            Long endTime = System.currentTimeMillis();
            // Milliseconds since mSmart.stimel; with stimel at 1000 and the current time at 3500,
            // 2500 is logged.
            Long timeConsume = endTime - mSmart.stimel;
            CameraLogUtils.logLongDebug(timeConsume, "", ((BaseActivity) mSmart).TAG, new StringBuilder("总耗时"));
            // The message text goes to the activity's handler with code 6.
            CommonUtils.sendHandlerMessage(mSmart.mHandler, message, 6);
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(((BaseActivity) mSmart).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
        } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // A missing extra gives ERROR, and the TURNING_ON and TURNING_OFF states match neither
            // branch, so those cases change nothing.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // Adapter off clears both the open and connected flags and resets the controller.
            if (blueState == BluetoothAdapter.STATE_OFF) {
                mSmart.showToastShort(mSmart.getString(R.string.lock_or_bluetooth_txt_off));
                SmartSetHealthActivity.setBleIsOpen(mSmart, false);
                SmartSetHealthActivity.setConnect(mSmart, false);
                SmartSetHealthActivity.resetController(mSmart);
            } else if (blueState == BluetoothAdapter.STATE_ON) {
                SmartSetHealthActivity.setBleIsOpen(mSmart, true);
            }
        }
    }
}
