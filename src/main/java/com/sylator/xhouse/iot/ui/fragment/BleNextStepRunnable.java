/*
 * Clears the fragment's isNext flag, then starts a quick scan on its controller, which is not
 * null-checked here.
 */
package com.sylator.xhouse.iot.ui.fragment;

public final class BleNextStepRunnable implements Runnable {
   final AddWifiDeviceBleFragment fragment;

   public BleNextStepRunnable(AddWifiDeviceBleFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      AddWifiDeviceBleFragment target = this.fragment;
      target.isNext = false;
      AddWifiDeviceBleFragment.getController(target).startQuickScan();
   }
}
