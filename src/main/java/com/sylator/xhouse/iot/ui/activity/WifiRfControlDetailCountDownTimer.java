/*
 * One-shot half-second delay for the Wi-Fi RF control screen. With total and interval equal,
 * onTick does nothing, and about 500 ms after start onFinish calls postToHandler on the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class WifiRfControlDetailCountDownTimer
    extends CountDownTimer {
   final WifiRfControlDetailActivity activity;

   public WifiRfControlDetailCountDownTimer(WifiRfControlDetailActivity activity) {
      super(500L, 500L);
      this.activity = activity;
   }

   @Override
   public void onTick(long millisUntilFinished) {
   }

   @Override
   public void onFinish() {
      WifiRfControlDetailActivity.postToHandler(activity);
   }
}
