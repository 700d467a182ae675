/*
 * Runs a five-second connection window for the BLE discrimination screen, ticking about every two
 * seconds. On each tick where the activity reports no connection, it retries: it schedules a
 * delayed rescan when a target address is known, or starts a fresh scan task when none is. The
 * finish callback reports a timeout. Both callbacks first check the activity's connect-timer
 * reference and connection flag, so clearing that reference in the activity makes them skip their
 * work while the countdown runs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

import com.sylator.xhouse.iot.ui.activity.DebugLog;

public final class BleDiscriminateConnectTimer extends CountDownTimer {
   final BleDiscriminateActivity discriminateActivity;

   public BleDiscriminateConnectTimer(BleDiscriminateActivity activity) {
      // Five seconds in total with a two-second interval, so only a few retries can happen before
      // onFinish reports the timeout.
      super(5000L, 2000L);
      this.discriminateActivity = activity;
   }

   @Override
   public final void onFinish() {
      // The timeout is reported only if the activity still holds a timer and has not connected;
      // otherwise the window ends quietly.
      if(BleDiscriminateActivity.getConnectTimer(this.discriminateActivity) != null && !BleDiscriminateActivity.isConnected(this.discriminateActivity)) {
         this.discriminateActivity.showToastShort(this.discriminateActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
         if(BleDiscriminateActivity.isShown(this.discriminateActivity)) {
            this.discriminateActivity.showDisconnectDialog();
            BleDiscriminateActivity.getController(this.discriminateActivity).isConnected();
         }
      }

   }

   @Override
   public final void onTick(long millisUntilFinished) {
      Log.d(((BaseActivity)this.discriminateActivity).TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), this.discriminateActivity.num, ":时间: ", millisUntilFinished));
      BleDiscriminateActivity activity = this.discriminateActivity;
      activity.num = activity.num + 1;
      if(BleDiscriminateActivity.getConnectTimer(activity) != null) {
         if(!BleDiscriminateActivity.isConnected(this.discriminateActivity)) {
            // A null or empty address means there is no device to reconnect to, so a new scan task
            // searches instead of a delayed rescan.
            if(BleDiscriminateActivity.getAddress(this.discriminateActivity) != null && !"".equals(BleDiscriminateActivity.getAddress(this.discriminateActivity))) {
               String tag = ((BaseActivity)this.discriminateActivity).TAG;
               DebugLog.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), this.discriminateActivity.num, tag);
               Log.e("address==", BleDiscriminateActivity.getAddress(this.discriminateActivity));
               this.discriminateActivity.restartScanDelayed();
            } else {
               (new BleDiscriminateScanTask(this.discriminateActivity)).execute(new Void[0]);
            }
         }
      }

   }
}
