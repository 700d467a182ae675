/*
 * Runnable that starts a Bluetooth LE connection to the activity's saved address through the
 * shared BleManager and logs the start time.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectTask6 implements Runnable {
   final EGCDeviceOptRecordActivity activity;

   public BleConnectTask6(EGCDeviceOptRecordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      try {
         BleDevice e = new BleDevice();
         e.setAddress(this.activity.address);
         BleManager.getInstance().connectDevice(e);
         Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
      } catch (Exception exception) {
         String ex = ((BaseActivity) this.activity).TAG;
         cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(exception, new StringBuilder("ble connetStart异常: "), ex);
         // If building or starting the connection throws, the error is logged under the activity's
         // tag and then empty message 7 is sent to the activity's handler.
         EGCDeviceOptRecordActivity.getHandler(this.activity).sendEmptyMessage(7);
      }

   }
}
