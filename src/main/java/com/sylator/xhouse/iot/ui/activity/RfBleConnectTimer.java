/*
 * Retries a BLE connection for a RfBleSmartDoorDetailActivity over one short countdown. With a
 * total and an interval of 3000 ms, onTick normally runs once right after start and onFinish about
 * 3 s later. Both callbacks do nothing when the activity's timer reference is null, and act only
 * while the activity is not connected.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import cn.jiguang.a.LogAndViewSteps;

import debuglog.BleCommandIdWriter;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class RfBleConnectTimer
  extends CountDownTimer
{
  final RfBleSmartDoorDetailActivity activity;
  
  public RfBleConnectTimer(RfBleSmartDoorDetailActivity activity)
  {
    super(3000L, 3000L);
    this.activity = activity;
  }
  
  @Override
  public final void onFinish()
  {
    if ((RfBleSmartDoorDetailActivity.getConnectTimer(activity) != null) && (!RfBleSmartDoorDetailActivity.isConnect(activity)))
    {
      activity.showToastShort(activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
      // The toast always appears on timeout, but the dialog and the controller disconnect happen
      // only while the page is shown.
      if (RfBleSmartDoorDetailActivity.isShow(activity))
      {
        activity.showDisconnectDialog();
        RfBleSmartDoorDetailActivity.getController(activity).disconnect();
      }
    }
  }
  
  @Override
  public final void onTick(long millisUntilFinished)
  {
    Log.d(((BaseActivity)activity).TAG, LogAndViewSteps.appendCountAndTime(new StringBuilder(), activity.num, ":时间: ", millisUntilFinished));
    activity.num += 1;
    if (RfBleSmartDoorDetailActivity.getConnectTimer(activity) == null) {
      return;
    }
    // A known address leads to a reconnect, while a null or empty address falls to the scan task.
    if (!RfBleSmartDoorDetailActivity.isConnect(activity))
    {
      if ((RfBleSmartDoorDetailActivity.getAddress(activity) != null) && (!"".equals(RfBleSmartDoorDetailActivity.getAddress(activity))))
      {
        String tag = ((BaseActivity)activity).TAG;
        BleCommandIdWriter.logWithNumber(new StringBuilder("发送命令调用了connetStart:-----------01 :"), activity.num, tag);
        Log.e("address==", RfBleSmartDoorDetailActivity.getAddress(activity));
        Log.e("bleName==", RfBleSmartDoorDetailActivity.getBleName(activity));
        String bleName = RfBleSmartDoorDetailActivity.getBleName(activity);
        // The controller link is dropped first. The new connect is posted 300 ms later on a
        // Handler bound to the calling thread's Looper, so BleConnectRunnable8 runs after the
        // disconnect with the name read here.
        activity.disconnectController();
        new Handler().postDelayed(new BleConnectRunnable8(activity, bleName), 300L);
      }
      else
      {
        new RfBleSmartDoorScanTask(activity).execute(new Void[0]);
      }
    }
  }
}
