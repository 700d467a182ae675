/*
 * Turns a space-separated hex string into bytes and writes it through the BleCameraSetActivity
 * controller. An empty string only shows a toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import codec.HexCodec;

public final class SendHexCommandTask implements Runnable {
  final BleCameraSetActivity activity;
  final String sendStr;

  public SendHexCommandTask(BleCameraSetActivity activity, String sendStr) {
    this.activity = activity;
    this.sendStr = sendStr;
  }

  @Override
  public final void run() {
    if (this.sendStr.equals("")) {
        this.activity.showToastShort("No data!");
    } else {
      Log.d(this.activity.TAG, "添加发送命令Data: " + this.sendStr);
      // Each token gives one byte: only the first byte HexCodec returns is kept. Example: "30 A1"
      // becomes two bytes.
      String[] parts = this.sendStr.split(" ");
      byte[] bytes = new byte[parts.length];

      for(int i = 0; i < parts.length; ++i) {
        bytes[i] = HexCodec.hexToBytes(parts[i])[0];
      }

      // A false result from writeData hides the progress dialog and reports the failure to the
      // activity.
      if (!BleCameraSetActivity.getController(this.activity).writeData(bytes)) {
        this.activity.hindProDialog();
        this.activity.onSendFailed();
      }
    }
  }
}
