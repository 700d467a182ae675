/*
 * Waits 2000 ms after a device-connected callback, then runs a BleDeviceSwitchRunnable given this
 * listener and the connected device.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import util.ConnectionListener;

public final class BleWindowScanCallback3 implements ConnectionListener {
  final BleWindowDetailActivity activity;

  public BleWindowScanCallback3(BleWindowDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDeviceConnected(BluetoothDevice device) {
    (new Handler()).postDelayed(new BleDeviceSwitchRunnable(this, device), 2000L);
  }
}
