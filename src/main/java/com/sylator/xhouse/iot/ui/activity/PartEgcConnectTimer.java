/*
 * Drives device scanning while the part EGC activity tries to connect. Each tick logs and
 * increments the activity's num counter, then starts a ScanDeviceTask if the activity still holds
 * a connect timer. On finish, if still unconnected, it shows a timeout toast and, when the
 * activity is showing, opens the disconnect dialog and restarts the controller's scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class PartEgcConnectTimer extends CountDownTimer {
  final PartEGCActivity outer;

  public PartEgcConnectTimer(PartEGCActivity activity) {
    // The window is 10 seconds with ticks 9 seconds apart.
    super(10000L, 9000L);
    this.outer = activity;
  }
  
  @Override
  public final void onFinish() {
    if (PartEGCActivity.getConnectTimer(this.outer) != null && !PartEGCActivity.isConnect(this.outer)) {
      this.outer.showToastShort(this.outer.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
      if (PartEGCActivity.getIsShow(this.outer)) {
        PartEGCActivity.showDisconnectDialog(this.outer);
        PartEGCActivity.getController(this.outer).startScan();
      } 
    } 
  }
  
  @Override
  public final void onTick(long millisUntilFinished) {
    Log.d(((BaseActivity)this.outer).TAG, this.outer.num + ":时间: " + millisUntilFinished);
    this.outer.num++;
    // A cleared timer reference stops new scans even though the countdown keeps running.
    if (PartEGCActivity.getConnectTimer(this.outer) == null) {
      return;
    }
    (new ScanDeviceTask(this.outer)).execute(new Void[0]);
  }
}
