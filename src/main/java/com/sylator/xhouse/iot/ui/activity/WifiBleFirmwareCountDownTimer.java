/*
 * Ten-second countdown with one-second ticks. Each tick does nothing, and when the countdown ends
 * it asks the firmware activity to request the device info.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class WifiBleFirmwareCountDownTimer extends CountDownTimer {
   final WifiBleFirmwareUpdatesActivity activity;

   public WifiBleFirmwareCountDownTimer(WifiBleFirmwareUpdatesActivity activity) {
      super(10000L, 1000L);
      this.activity = activity;
   }

   @Override
   public final void onFinish() {
      WifiBleFirmwareUpdatesActivity updatesActivity = activity;
      int defaultState = WifiBleFirmwareUpdatesActivity.ZERO;
      updatesActivity.requestDeviceInfo();
   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }
}
