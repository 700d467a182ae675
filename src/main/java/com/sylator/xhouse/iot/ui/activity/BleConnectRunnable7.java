/*
 * Starts a Bluetooth LE connection to the activity's current address through the shared BleManager
 * instance. If building the device or starting the connection throws, it logs the error under the
 * activity's tag and sends empty message 7 to the activity's handler, so the failure is reported
 * there.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import cn.jiguang.a.LogAndViewSteps;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class BleConnectRunnable7
  implements Runnable
{
  final LockOrBluetoothSetActivity activity;
  
  public BleConnectRunnable7(LockOrBluetoothSetActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    try
    {
      BleDevice device = new BleDevice();
      device.setAddress(activity.address);
      BleManager.getInstance().connectDevice(device);
      Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
      return;
    }
    catch (Exception e)
    {
      LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), ((BaseActivity)activity).TAG);
      LockOrBluetoothSetActivity.getMHandler(activity).sendEmptyMessage(7);
    }
  }
}
