/*
 * Turns app-level BLE broadcasts and system Bluetooth and screen broadcasts into calls on a
 * PartEGCActivity. Actions are compared case-insensitively and tested in a fixed order, and any
 * action that is not listed has no effect. The adapter-state and screen branches keep the
 * activity's Bluetooth-open and shown flags in step with the link. Adapter off or screen off leads
 * to disconnectBle. Adapter on, or screen on with an enabled adapter, leads to startBleConnect.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class PartEgcReceiver
  extends BroadcastReceiver
{
  final PartEGCActivity activity;
  
  public PartEgcReceiver(PartEGCActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equalsIgnoreCase("action.update.device.list"))
    {
      intent.getStringExtra("name");
      intent.getStringExtra("address");
      intent.getIntExtra("rssi", 0);
    }
    else if (intent.getAction().equalsIgnoreCase("action.connected.one.device"))
    {
      String message = activity.getString(R.string.lock_or_bluetooth_txt_connected_succed);
      activity.showToastShort(message);
    }
    else if (intent.getAction().equalsIgnoreCase("action.stop.connect"))
    {
      Log.e("蓝牙连接", "连接已断开");
    }
    else if (!intent.getAction().equalsIgnoreCase("action.receive.message"))
    {
      if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED"))
      {
        Log.d(((BaseActivity)activity).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
      }
      else if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED"))
      {
        // With Integer.MIN_VALUE as the default, a missing extra matches neither STATE_OFF nor
        // STATE_ON. The turning-on and turning-off states are ignored in the same way, so only the
        // final states act.
        int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
        if (state == BluetoothAdapter.STATE_OFF)
        {
          String message = activity.getString(R.string.lock_or_bluetooth_txt_off);
          activity.showToastShort(message);
          // Both flags are updated before disconnectBle runs, so the activity already sees
          // Bluetooth closed and the device disconnected when the link is torn down.
          PartEGCActivity.setBleIsOpen(activity, false);
          PartEGCActivity.markDisconnected(activity);
          activity.disconnectBle();
        }
        else if (state == BluetoothAdapter.STATE_ON)
        {
          PartEGCActivity.setBleIsOpen(activity, true);
          activity.startBleConnect();
        }
      }
      else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON"))
      {
        Log.e("息屏", "亮");
        // Screen on marks the page shown and, if the adapter is enabled, Bluetooth open, then
        // reconnects. Screen off drops the link and marks the page hidden.
        PartEGCActivity.setIsShow(activity, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled())
        {
          PartEGCActivity.setBleIsOpen(activity, true);
          activity.startBleConnect();
        }
      }
      else if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF"))
      {
        PartEGCActivity.setIsShow(activity, false);
        activity.disconnectBle();
        Log.e("息屏", "暗");
      }
    }
  }
}
