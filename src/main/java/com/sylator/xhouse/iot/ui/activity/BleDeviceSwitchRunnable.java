/*
 * When the scanned device carries one fixed name, sends a fixed hex payload to its address through
 * the activity's multi-device BLE manager; devices with any other name get nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

public final class BleDeviceSwitchRunnable implements Runnable {
  public BleDeviceSwitchRunnable(BleWindowScanCallback3 callback, BluetoothDevice device) {
    this.callback = callback;
    this.device = device;
  }

  @Override
  public void run() {
    // TextUtils.equals makes a null device name simply not match.
    if(TextUtils.equals(device.getName(), "XH_CL_B0002D9E")) {
      callback.activity.multiBleManager.sendHexCommand(device.getAddress(), "7B22626C65436F6465223A223133393239353437222C2274797065223A22434F4E54524F4C222C226F626A656374223A7B225377697463685F31223A317D7D");
    }
  }

  final BleWindowScanCallback3 callback;
  final BluetoothDevice device;
}
