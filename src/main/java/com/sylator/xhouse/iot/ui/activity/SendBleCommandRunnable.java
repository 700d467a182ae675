/*
 * Sends an add command over BLE by turning a space-separated hex string into one byte per token
 * and writing them through the activity's controller, with failures reported to the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;

import codec.HexCodec;

public final class SendBleCommandRunnable implements Runnable {
  public SendBleCommandRunnable(AddBle4Activity addBle4Activity, String command) {
    this.activity = addBle4Activity;
    this.sendStr = command;
  }

  @Override
  public void run() {
    // An empty command resets adding and shows a toast instead of writing.
    if(sendStr.equals("")) {
      AddBle4Activity.setAdding(activity, false);
      activity.showToastShort("No data!");
      return;
    }
    Log.d(((BaseActivity) activity).TAG, "添加发送命令Data: " + sendStr);
    // each space-separated hex token becomes one byte
    String[] parts = sendStr.split(" ");
    byte[] data = new byte[parts.length];
    for(int i = 0; i < parts.length; i++) {
      // Only element 0 of each decoded token is kept, so "45 0A 03" gives three bytes.
      data[i] = HexCodec.hexToBytes(parts[i])[0];
    }
    // A false result posts message 3 to the activity's handler.
    if(!AddBle4Activity.getController(activity).writeBytes(data)) {
      activity.mHandler.sendEmptyMessage(3);
    }
  }

  final AddBle4Activity activity;
  final String sendStr;
}
