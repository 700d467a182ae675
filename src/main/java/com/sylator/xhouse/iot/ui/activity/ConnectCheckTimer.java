/*
 * Counts down four seconds while the door detail screen tries to reach its lock over Bluetooth,
 * reading the activity's client, connection, enabled, address and name state through its static
 * accessors. On each tick, while a client exists but is not connected, it does one of two things:
 * with an address known it disconnects and posts a reconnect by name 300 ms later, and without one
 * it starts a scan task. On finish, if the lock is still unconnected and Bluetooth is enabled, the
 * activity shows its disconnect dialog. The activity's num counter is shared and advanced on every
 * tick.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import cn.jiguang.a.LogAndViewSteps;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

/**蓝牙连接超时监听*/
  public final class ConnectCheckTimer extends CountDownTimer {
      final NewWifiBleSmartDoorDetailActivity activity;
      /**
       * Only used inside log text, to tell which caller started this timer.
       */
      final int logIndex;

      public ConnectCheckTimer(NewWifiBleSmartDoorDetailActivity activity, int logIndex) {
        // Duration and interval are both 4000 ms, so ticks are sparse: about one near the start,
        // then onFinish after four seconds.
        super(4000L, 4000L);
        this.activity = activity;
        this.logIndex = logIndex;
    }

    public void onFinish() {
      Log.e("address==", "日志" + logIndex + "isConnect===" + NewWifiBleSmartDoorDetailActivity.isConnectedOf(this.activity));
      // Nothing happens without a client, and the dialog needs both no connection and Bluetooth
      // enabled, so an adapter that is switched off shows no dialog.
      if (NewWifiBleSmartDoorDetailActivity.bleClientOf(this.activity) != null) {
        if (!NewWifiBleSmartDoorDetailActivity.isConnectedOf(this.activity) && NewWifiBleSmartDoorDetailActivity.isBleEnabledOf(this.activity)) {
          CameraLogUtils.logBuilderInt(new StringBuilder("日志"), logIndex, "address==");
          this.activity.showDisconnectDialog();
        }
      }
    }

    public void onTick(final long millisUntilFinished) {
        Log.d(this.activity.TAG, LogAndViewSteps.appendCountAndTime(new StringBuilder(), this.activity.num, ":时间: ", millisUntilFinished));
        this.activity.num++;
        if (NewWifiBleSmartDoorDetailActivity.bleClientOf(this.activity) == null)
          return;
        if (!NewWifiBleSmartDoorDetailActivity.isConnectedOf(this.activity)) {
          // A null or empty address means the lock hasn't been found yet, so the else branch scans
          // instead of reconnecting.
          if (NewWifiBleSmartDoorDetailActivity.addressOf(this.activity) != null && !"".equals(NewWifiBleSmartDoorDetailActivity.addressOf(this.activity))) {
            debuglog.BleCommandIdWriter.appendAndLog(new StringBuilder("日志").append(logIndex).append("发送命令调用了connetStart:-----------01 :"), this.activity.num, this.activity.TAG);
            Log.e("address==", NewWifiBleSmartDoorDetailActivity.addressOf(this.activity));
            Log.e("bleName==", NewWifiBleSmartDoorDetailActivity.bleNameOf(this.activity));
            // The name is read before disconnectBle, and the reconnect is posted 300 ms after the
            // disconnect call on a Handler bound to the calling thread's looper.
            String blToName = NewWifiBleSmartDoorDetailActivity.bleNameOf(this.activity);
            this.activity.disconnectBle();
            (new Handler()).postDelayed(new BleConnectRunnable18(this.activity, blToName), 300L);
          } else {
            Log.e("address==", "日志" + logIndex + NewWifiBleSmartDoorDetailActivity.addressOf(this.activity));
            (new NewWifiBleScanTask(this.activity)).execute(new Void[0]);
          }
        }
    }
  }
