/*
 * One-second countdown that does nothing on its ticks and, when it ends, calls postRefresh on the
 * socket detail activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

public final class WifiSocketCountDownTimer extends CountDownTimer {
   final WifiSocketDetailActivity activity;

   public WifiSocketCountDownTimer(WifiSocketDetailActivity activity) {
      super(1000L, 1000L);
      this.activity = activity;
   }

   @Override
   public final void onFinish() {
      WifiSocketDetailActivity.postRefresh(activity);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }
}
