/*
 * Runnable for SmartSetHealthActivity. Its only effects on the activity are the stimel timestamp
 * and, on error, one message to mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

/**
 * Connects to the BLE device and records the start time; on failure
 * notifies the activity's handler.
 */
public final class SmartSetHealthSendTask
    implements Runnable {
   final SmartSetHealthActivity activity;

   public SmartSetHealthSendTask(SmartSetHealthActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      try {
         BleDevice bleDevice = new BleDevice();
         bleDevice.setAddress(SmartSetHealthActivity.getAddress(activity));
         bleDevice.dev_name = SmartSetHealthActivity.getBleName(activity);
         BleManager.getInstance().connectDevice(bleDevice);
         // stimel changes only if connectDevice returns without throwing, so a failed start leaves
         // the previous value in place.
         activity.stimel = System.currentTimeMillis();
      } catch (Exception e) {
         // Any exception while building the device or starting the connection becomes message what
         // 7, with no further detail.
         activity.mHandler.sendEmptyMessage(7);
      }
   }
}
