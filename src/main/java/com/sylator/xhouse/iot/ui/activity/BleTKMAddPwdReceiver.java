/*
 * Listens for broadcast intents on behalf of the add-password activity and feeds Bluetooth scan,
 * connection, data and adapter-state events into its fields. A scan hit for the expected device
 * name stores the address and starts connecting after a short delay. A connect event closes the
 * waiting dialogs. Incoming data is forwarded to the activity's handler. Actions are compared
 * case-insensitively, and anything unmatched is ignored.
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

import textutil.TextJoinUtil;

public final class BleTKMAddPwdReceiver extends BroadcastReceiver {
   /**
    * Activity whose state each branch reads and updates through its static accessors.
    */
   final BleTKMAddPwdActivity owner;

   public BleTKMAddPwdReceiver(BleTKMAddPwdActivity owner) {
      this.owner = owner;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
         String name = intent.getStringExtra("name");
         String address = intent.getStringExtra("address");
         intent.getIntExtra("rssi", 0);
         // A device is taken only while the connect timer exists and no address is stored yet, so
         // the first matching scan result wins and later ones are ignored.
         if (name.equals(BleTKMAddPwdActivity.getBleName(this.owner)) && BleTKMAddPwdActivity.getConnectTimer(this.owner) != null
               && (BleTKMAddPwdActivity.getAddress(this.owner) == null || "".equals(BleTKMAddPwdActivity.getAddress(this.owner)))) {
            BleTKMAddPwdActivity.setAddress(this.owner, address);
            // Scanning is stopped before connecting. The connect runnable then runs 300 ms later
            // on the looper of the current thread.
            BleManager.getInstance().stopScan();
            (new Handler()).postDelayed(new BleConnectRunnable16(this.owner), 300L);
         }
      } else if (intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
         BleTKMAddPwdActivity activity = this.owner;
         activity.showToastShort(activity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
         BleTKMAddPwdActivity.clearFirstConnected(this.owner);
         BleTKMAddPwdActivity.setConnect(this.owner, true);
         Log.d(((BaseActivity) this.owner).TAG, "receivedData: message没有被拦截");
         // The connect timer is cancelled so it cannot report a timeout after success. The connect
         // dialog and the disconnected dialog are then closed if they are open.
         this.owner.cancelConnectTimer();
         if (BleTKMAddPwdActivity.getConnectDialog(this.owner) != null) {
            BleTKMAddPwdActivity.getConnectDialog(this.owner).dismiss();
         }

         if (BleTKMAddPwdActivity.getDialogDeConnectd(this.owner) != null && BleTKMAddPwdActivity.getDialogDeConnectd(this.owner).isShowing()) {
            BleTKMAddPwdActivity.getDialogDeConnectd(this.owner).dismiss();
            BleTKMAddPwdActivity.getDialogDeConnectd(this.owner).cancel();
         }

         StringBuilder builder = new StringBuilder();
         Log.e(TextJoinUtil.join(((BaseActivity) this.owner).TAG, "蓝牙连接", builder), "配对成功：address：" + BleTKMAddPwdActivity.getAddress(this.owner) + "==" + System.currentTimeMillis());
      } else if (intent.getAction().equalsIgnoreCase("action.stop.connect")) {
         Log.e("蓝牙连接", "连接已断开");
         BleTKMAddPwdActivity.setConnect(this.owner, false);
      } else if (intent.getAction().equalsIgnoreCase("action.receive.message")) {
         String received = intent.getStringExtra("message");
         CameraLogUtils.logConcatError("接收数据", received, "接收的数据");
         String tag = ((BaseActivity) this.owner).TAG;
         StringBuilder builder = new StringBuilder("总耗时");
         // Logs the time elapsed since stimel, then passes the raw message to the activity's
         // handler under code 6.
         CameraLogUtils.logLongDebug(System.currentTimeMillis() - this.owner.stimel, "", tag, builder);
         CommonUtils.sendHandlerMessage(this.owner.mHandler, received, 6);
      } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
         Log.d(((BaseActivity) this.owner).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
      } else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
         // With Integer.MIN_VALUE as the default, a missing extra matches neither STATE_OFF nor
         // STATE_ON and changes nothing; the turning-on and turning-off states are ignored too.
         int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
         if (state == BluetoothAdapter.STATE_OFF) {
            BleTKMAddPwdActivity activity = this.owner;
            activity.showToastShort(activity.getString(R.string.lock_or_bluetooth_txt_off));
            BleTKMAddPwdActivity.setBleIsOpen(this.owner, false);
            BleTKMAddPwdActivity.setConnect(this.owner, false);
            BleTKMAddPwdActivity.stopController(this.owner);
         } else if (state == BluetoothAdapter.STATE_ON) {
            BleTKMAddPwdActivity.setBleIsOpen(this.owner, true);
         }
      }
   }
}
