/*
 * Keeps Ble092AddCardActivity's Bluetooth state in step with scan, connection, message and adapter
 * broadcasts. A scan hit for the target name fixes the device address, stops the scan and runs
 * BleCardSendTask 300 ms later. A connect event sets the connected flags and closes the timer and
 * dialogs. Incoming messages go to the activity's handler as message 6. Adapter on and off events
 * update bleIsOpen, and off also drops the link.
 */
package com.sylator.xhouse.iot.ui.activity;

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

public final class BleEventReceiver extends BroadcastReceiver {
  public BleEventReceiver(Ble092AddCardActivity ble092AddCardActivity) {
    super();
    this.activity = ble092AddCardActivity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String name;
    if(intent.getAction().equalsIgnoreCase("action.update.device.list")) {
      name = intent.getStringExtra("name");
      String addr = intent.getStringExtra("address");
      int rssi = intent.getIntExtra("rssi", 0);
      // Only the first matching result while the connect timer runs is used: once an address is
      // set, later results for the same name are ignored.
      if(name.equals(Ble092AddCardActivity.getBleName(activity)) && Ble092AddCardActivity.getConnectTimer(activity) != null && (
              Ble092AddCardActivity.getAddress(activity) == null || "".equals(Ble092AddCardActivity.getAddress(activity)))) {
        Ble092AddCardActivity.setAddress(activity, addr);
        BleManager.getInstance().stopScan();
        new Handler().postDelayed(new BleCardSendTask(activity), 300);
      }
    }else if(intent.getAction().equalsIgnoreCase("action.connected.one.device")) {
      activity.showToastShort(
              activity.getString(R.string.lock_or_bluetooth_txt_connected_succed));
      Ble092AddCardActivity.setNotFirstConnected(activity);
      Ble092AddCardActivity.setConnected(activity, true);
      activity.cancelConnectTimer();
      if(Ble092AddCardActivity.getConnectDialog(activity) != null) {
        Ble092AddCardActivity.getConnectDialog(activity).dismiss();
      }
      if(Ble092AddCardActivity.getDialogDeConnectd(activity) != null && Ble092AddCardActivity.getDialogDeConnectd(activity).isShowing()) {
        Ble092AddCardActivity.getDialogDeConnectd(activity).dismiss();
        Ble092AddCardActivity.getDialogDeConnectd(activity).cancel();
      }
    }else if(intent.getAction().equalsIgnoreCase("action.stop.connect")) {
      Ble092AddCardActivity.setConnected(activity, false);
    }else if(intent.getAction().equalsIgnoreCase("action.receive.message")) {
      String message = intent.getStringExtra("message");
      // The logged time is measured from activity.stimel, so it spans from whenever that field was
      // last set until this message arrived.
      CameraLogUtils.logLongDebug(System.currentTimeMillis() - activity.stimel, "", ((BaseActivity) activity).TAG,
              new StringBuilder("总耗时"));
      CommonUtils.sendHandlerMessage(activity.mHandler, message, 6);
    }else if(intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
      Log.d(((BaseActivity) activity).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
    }else if(intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
      // Integer.MIN_VALUE is the fallback when the extra is missing, so such a broadcast matches
      // neither branch; 10 and 12 are BluetoothAdapter.STATE_OFF and STATE_ON.
      int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
      if(state == 10) {
        activity.showToastShort(activity.getString(R.string.lock_or_bluetooth_txt_off));
        Ble092AddCardActivity.setBleIsOpen(activity, false);
        Ble092AddCardActivity.setConnected(activity, false);
        // When the adapter turns off, both flags are cleared before the link and any scan are
        // dropped; turning it on only sets bleIsOpen and does not reconnect.
        Ble092AddCardActivity.disconnectAndStopScan(activity);
      }else if(state == 12) {
        Ble092AddCardActivity.setBleIsOpen(activity, true);
      }
    }
  }

  final Ble092AddCardActivity activity;
}
