/*
 * Retries a BLE connection for the detail activity over a 5 s window. On each tick it logs and
 * increments activity.num, then, while the activity is still not connected, either posts a delayed
 * connect action when an address is known or starts a scan task. When the window ends without a
 * connection, it shows a timeout toast and, if the activity is showing, a disconnect dialog and a
 * fresh scan. Both callbacks do nothing once the activity's connect timer reference is null, so
 * clearing that reference stops the retries.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

import debuglog.BleCommandIdWriter;

public final class BleConnectCountDownTimer5 extends CountDownTimer {
  public BleConnectCountDownTimer5(BleSmartDoorEga17DetailActivity bleSmartDoorEga17DetailActivity) {
    // The window runs 5000 ms with a tick every 2000 ms.
    super(5 * 1000, 2 * 1000);
    this.activity = bleSmartDoorEga17DetailActivity;
  }

  @Override
  public void onFinish() {
    if(BleSmartDoorEga17DetailActivity.getConnectTimer(activity) != null) {
      if(!BleSmartDoorEga17DetailActivity.isConnect(activity)) {
        activity.showToastShort(activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
        if(BleSmartDoorEga17DetailActivity.isShow(activity)) {
          activity.showDisconnectDialog();
          BleSmartDoorEga17DetailActivity.getController(activity).startScan();
        }
      }
    }
  }

  @Override
  public void onTick(long millisUntilFinished) {
    Log.d(((BaseActivity) activity).TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), activity.num, ":时间: ", millisUntilFinished));
    // The log above shows the count before this increment; num is shared with the activity.
    activity.num++;
    if(BleSmartDoorEga17DetailActivity.getConnectTimer(activity) == null) {
      return;
    }
    if(!BleSmartDoorEga17DetailActivity.isConnect(activity)) {
      // A connect is attempted only when the address is neither null nor empty; otherwise the
      // device is found again by scanning.
      if(BleSmartDoorEga17DetailActivity.getAddress(activity) != null && !"".equals(BleSmartDoorEga17DetailActivity.getAddress(activity))) {
        BleCommandIdWriter.appendAndLog(
                new StringBuilder("发送命令调用了connetStart:-----------01 :"), activity.num,
                ((BaseActivity) activity).TAG);
        Log.e("address==", BleSmartDoorEga17DetailActivity.getAddress(activity));
        Log.e("bleName==", BleSmartDoorEga17DetailActivity.getBleName(activity));
        activity.postDelayedAction();
      }else {
        new BleSmartDoorScanTask2(activity).execute();
      }
    }
  }

  final BleSmartDoorEga17DetailActivity activity;
}
