/*
 * Restarts the home fragment's Bluetooth schedule timer, stopping it before starting it again.
 */
package com.sylator.xhouse.iot.ui.fragment;

public final class HomeBleRestartRunnable implements Runnable {
   final HomeDeviceFragment fragment;

   public HomeBleRestartRunnable(HomeDeviceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      this.fragment.bleHelper.stopScheduleTimer();
      this.fragment.bleHelper.startScheduleTimer();
   }
}
