/*
 * Starts a timed Bluetooth connect for one scanned device. When run with a non-null item, it
 * cancels the fragment's previous timer, starts a new BleConnectCountDownTimer and stores it on
 * the fragment.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.util.Log;

import com.sylator.xhouse.iot.entity.DeviceAddItemBean;

public final class BleConnectRunnable implements Runnable {
   final DeviceAddItemBean bleDeviceItem;
   final AddWifiDeviceBleFragment fragment;

   public BleConnectRunnable(AddWifiDeviceBleFragment fragment, DeviceAddItemBean bleDeviceItem) {
      this.fragment = fragment;
      this.bleDeviceItem = bleDeviceItem;
   }

   @Override
   public final void run() {
      DeviceAddItemBean deviceItem = this.bleDeviceItem;
      if(deviceItem != null) {
         Log.e("fasongdaozhe", "dddd");
         // Cancelling first keeps one connect timer per fragment.
         this.fragment.cancelTimer();
         BleConnectCountDownTimer timer = new BleConnectCountDownTimer(this);
         timer.start();
         AddWifiDeviceBleFragment target = this.fragment;
         AddWifiDeviceBleFragment.setTimer(target, timer);
      }
   }
}
