/*
 * Broadcast receiver that keeps the lock detail activity's Bluetooth state in step with scan,
 * connection, adapter and screen broadcasts. Each intent action is compared case-insensitively and
 * routed to the activity's static accessors and methods. A scan result can fill in the address and
 * trigger a delayed connect. A connection success sets flags and closes dialogs. Adapter or screen
 * changes toggle the on and connected flags, then either reconnect or drop the controller. The
 * message-received action gets no handling here.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;

import strings.StringConcat;

public final class BleStateReceiver3 extends BroadcastReceiver {
   final BleSmartDoorEga17DetailActivity detailActivity;

   public BleStateReceiver3(BleSmartDoorEga17DetailActivity detailActivity) {
      this.detailActivity = detailActivity;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if(intent.getAction().equalsIgnoreCase("action.update.device.list")) {
         String name = intent.getStringExtra("name");
         String address = intent.getStringExtra("address");
         int rssi = intent.getIntExtra("rssi", 0);
         // A scan result is taken only when its name equals the activity's BLE name, a connect
         // timer exists, and no address is stored yet (null or empty). So the first matching
         // advertisement wins, and later ones are ignored while an address is set.
         if(name.equals(BleSmartDoorEga17DetailActivity.getBleName(this.detailActivity)) && BleSmartDoorEga17DetailActivity.getConnectTimer(this.detailActivity) != null && (BleSmartDoorEga17DetailActivity.getAddress(this.detailActivity) == null || "".equals(BleSmartDoorEga17DetailActivity.getAddress(this.detailActivity)))) {
            BleSmartDoorEga17DetailActivity.setAddress(this.detailActivity, address);
            // Scanning stops as soon as the address is known, before the delayed connect is
            // posted.
            BleManager.getInstance().stopScan();
            this.detailActivity.postDelayedAction();
         }
      } else if(intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
         this.detailActivity.showToastShort(this.detailActivity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
         // On a connected broadcast the activity runs its connected handling and marks itself
         // connected, then cancels the connect timer and hides the progress dialog.
         BleSmartDoorEga17DetailActivity.handleConnected(this.detailActivity);
         BleSmartDoorEga17DetailActivity.setBleConnected(this.detailActivity, true);
         Log.d(((BaseActivity) this.detailActivity).TAG, "receivedData: message没有被拦截");
         this.detailActivity.cancelConnectTimer();
         this.detailActivity.hindProDialog();
         // The disconnected dialog is closed only if it exists and is currently showing.
         if(BleSmartDoorEga17DetailActivity.getDialogDeConnectd(this.detailActivity) != null && BleSmartDoorEga17DetailActivity.getDialogDeConnectd(this.detailActivity).isShowing()) {
            BleSmartDoorEga17DetailActivity.getDialogDeConnectd(this.detailActivity).dismiss();
            BleSmartDoorEga17DetailActivity.getDialogDeConnectd(this.detailActivity).cancel();
         }

         StringBuilder builder = new StringBuilder();
         Log.e(StringConcat.concat(((BaseActivity) this.detailActivity).TAG, "蓝牙连接", builder), "配对成功：address：" + BleSmartDoorEga17DetailActivity.getAddress(this.detailActivity) + "==" + System.currentTimeMillis());
      } else if(intent.getAction().equalsIgnoreCase("action.stop.connect")) {
         Log.e("蓝牙连接", "连接已断开");
         // A stop-connect broadcast only clears the connected flag; the timer, dialogs and status
         // text stay as they are.
         BleSmartDoorEga17DetailActivity.setBleConnected(this.detailActivity, false);
      } else if(!intent.getAction().equalsIgnoreCase("action.receive.message")) {
         if(intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(((BaseActivity) this.detailActivity).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
         } else if(intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // Integer.MIN_VALUE is the fallback when the state extra is missing; it matches
            // neither STATE_OFF nor STATE_ON, so it falls through like the turning-on and
            // turning-off states.
            int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            if(state == BluetoothAdapter.STATE_OFF) {
               // Adapter off: clears both the Bluetooth-on and connected flags, shows the offline
               // status text and drops the controller.
               this.detailActivity.showToastShort(this.detailActivity.getString(R.string.lock_or_bluetooth_txt_off));
               BleSmartDoorEga17DetailActivity.setBluetoothOn(this.detailActivity, false);
               BleSmartDoorEga17DetailActivity.setBleConnected(this.detailActivity, false);
               BleSmartDoorEga17DetailActivity.getBluetoothStatusView(this.detailActivity).setText(this.detailActivity.getString(R.string.device_wifible_bleoffline));
               this.detailActivity.disconnectController();
            } else if(state == BluetoothAdapter.STATE_ON) {
               // Adapter on: marks Bluetooth on and starts connecting again, without touching the
               // connected flag.
               BleSmartDoorEga17DetailActivity.setBluetoothOn(this.detailActivity, true);
               this.detailActivity.connectBle();
            }
         } else if(intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
            // Screen on marks Bluetooth on and starts a reconnect if the adapter is enabled.
            // Screen off drops the controller.
            Log.e("息屏", "亮");
            BleSmartDoorEga17DetailActivity.setScreenOn(this.detailActivity, true);
            // A null default adapter means the device has no Bluetooth; in that case, as with a
            // disabled adapter, the Bluetooth-on flag is left unchanged and no connect starts.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if(adapter != null && adapter.isEnabled()) {
               BleSmartDoorEga17DetailActivity.setBluetoothOn(this.detailActivity, true);
               this.detailActivity.connectBle();
            }
         } else if(intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
            BleSmartDoorEga17DetailActivity.setScreenOn(this.detailActivity, false);
            this.detailActivity.disconnectController();
            Log.e("息屏", "暗");
         }
      }

   }
}
