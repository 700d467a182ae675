/*
 * Starts a BLE connection to the door device chosen in the detail activity. It copies the
 * activity's address and name into a new BleDevice, hands it to the shared BleManager, and stores
 * the start time on the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class BleRooringDoorConnectTask implements Runnable {
   final BleRooringDoorDetailActivity doorDetailActivity;

   public BleRooringDoorConnectTask(BleRooringDoorDetailActivity activity) {
      this.doorDetailActivity = activity;
   }

   @Override
   public final void run() {
      try {
         BleDevice device = new BleDevice();
         device.setAddress(BleRooringDoorDetailActivity.getAddress(this.doorDetailActivity));
         device.dev_name = BleRooringDoorDetailActivity.getBleName(this.doorDetailActivity);
         BleManager.getInstance().connectDevice(device);
         Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
         // The timestamp is taken after connectDevice returns, so it marks when the request was
         // handed off.
         this.doorDetailActivity.stimel = System.currentTimeMillis();
      } catch (Exception e) {
         String tag = ((BaseActivity)this.doorDetailActivity).TAG;
         cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), tag);
         // Any failure, including while building the device, is logged and reported to the
         // activity's handler as message 16 instead of being thrown.
         BleRooringDoorDetailActivity.getHandler(this.doorDetailActivity).sendEmptyMessage(16);
      }

   }
}
