/*
 * Gives the detail activity a five-second window to connect over Bluetooth Low Energy, ticking
 * about every 2.5 s. Each tick logs and bumps the activity's num counter and, while no connection
 * is held, starts another ScanTask4. If the window ends unconnected while the activity still holds
 * the timer, the user is shown a timeout and scanning stops.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;

public final class ConnectTimeoutTimer5 extends CountDownTimer {
   final XH_S6_DetailActivity outer;

   public ConnectTimeoutTimer5(XH_S6_DetailActivity activity) {
      // 5000 ms total with a 2500 ms interval gives about two ticks before onFinish.
      super(5000L, 2500L);
      this.outer = activity;
   }

   @Override
   public final void onFinish() {
      // A cleared timer reference or a live connection means there is nothing to report, so the
      // dialogs and icon stay as they are.
      if(XH_S6_DetailActivity.getConnectTimer(this.outer) == null || this.outer.isConnect) {
         return;
      }
      XH_S6_DetailActivity activity = this.outer;
      // Shows the timeout text and the disconnect dialog, resets the signal icon to ble_n, stops
      // the shared BleManager scan, then dismisses the connect dialog if one exists.
      activity.showToastShort(activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
      XH_S6_DetailActivity.showDisconnectDialog(this.outer);
      XH_S6_DetailActivity.getImgRssId(this.outer).setImageResource(R.mipmap.ble_n);
      BleManager.getInstance().stopScan();
      if(XH_S6_DetailActivity.getConnectDialog(this.outer) != null) {
         XH_S6_DetailActivity.getConnectDialog(this.outer).dismiss();
      }
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      Log.d(((BaseActivity)this.outer).TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), this.outer.num, ":时间: ", millisUntilFinished));
      XH_S6_DetailActivity activity = this.outer;
      // num rises on every tick, even when the timer reference is already cleared; only the rescan
      // below is skipped then.
      activity.num++;
      if(XH_S6_DetailActivity.getConnectTimer(activity) == null) {
         return;
      }
      if(!this.outer.isConnect) {
         (new ScanTask4(this.outer)).execute(new Void[0]);
      }
   }
}
