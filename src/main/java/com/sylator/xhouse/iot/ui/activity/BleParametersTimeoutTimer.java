/*
 * Times out a BLE connection attempt on the parameter-setting screen after ten seconds, polling
 * every three. While the activity still holds its timer and is not connected, each tick does one
 * of two things. It posts a connect runnable 300 ms later when an address is known, or starts a
 * scan task when the address is null or empty. On finish it shows a timeout toast, opens the
 * disconnect dialog and stops BLE scanning.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleParametersTimeoutTimer extends CountDownTimer {
   final BleParametersSetActivity parametersActivity;

   public BleParametersTimeoutTimer(BleParametersSetActivity parametersActivity) {
      // Ten seconds in total, with a tick every three seconds.
      super(10000L, 3000L);
      this.parametersActivity = parametersActivity;
   }

   @Override
   public final void onFinish() {
      if(BleParametersSetActivity.getConnectTimer(this.parametersActivity) != null && !BleParametersSetActivity.isConnect(this.parametersActivity)) {
         this.parametersActivity.showToastShort(this.parametersActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
         BleParametersSetActivity.showDisconnectDialog(this.parametersActivity);
         BleManager.getInstance().stopScan();
      }

   }

   @Override
   public final void onTick(long millisUntilFinished) {
      BleParametersSetActivity activity = this.parametersActivity;
      activity.num = activity.num + 1;
      if(BleParametersSetActivity.getConnectTimer(activity) != null && !BleParametersSetActivity.isConnect(this.parametersActivity)) {
         if(BleParametersSetActivity.getAddress(this.parametersActivity) != null && !"".equals(BleParametersSetActivity.getAddress(this.parametersActivity))) {
            (new Handler()).postDelayed(new BleParametersConnectRunnable(this.parametersActivity), 300L);
         } else {
            (new ScanTask3(this.parametersActivity)).execute(new Void[0]);
         }
      }

   }
}
