/*
 * Tries, on a timer, to connect over Bluetooth to the device held by a BleConnectRunnable, and
 * reports failure through the fragment's handler. Each tick drops any current controller
 * connection and scan, asks BleManager to connect the item, and copies its address, name, type and
 * mode into the fragment. The device number is derived from the name. When the timer runs out, or
 * a connect attempt throws, the loading dialog is closed and an "error" message with code 3 goes
 * to the fragment's handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;

public final class BleConnectCountDownTimer extends CountDownTimer {
   final BleConnectRunnable connectRunnable;

   public BleConnectCountDownTimer(BleConnectRunnable connectRunnable) {
      // A 10 s total with a 9 s interval, so the connect is attempted at the start and at most
      // once more before onFinish.
      super(10000L, 9000L);
      this.connectRunnable = connectRunnable;
   }

   /**
    * Reached when the 10 s run out. It sends the same "error"/3 message as the exception path in
    * onTick, and also resets the fragment's adding state, which the exception path does not.
    */
   @Override
   public final void onFinish() {
      Log.e("\u5230\u8fd9", "daozhe");
      this.connectRunnable.fragment.dismissLoadingDialog();
      AddWifiDeviceBleFragment.resetIsAdding(this.connectRunnable.fragment);
      String what = "error";
      int code = 3;
      CommonUtils.sendHandlerMessage(this.connectRunnable.fragment.mHandler, what, code);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      Log.e("fasongdaozhe", "dddd");
      // The controller is looked up on every call and may be null. When present, its link and scan
      // are stopped before a fresh connect.
      if(AddWifiDeviceBleFragment.getController(this.connectRunnable.fragment) != null) {
         AddWifiDeviceBleFragment.getController(this.connectRunnable.fragment).disconnect();
         AddWifiDeviceBleFragment.getController(this.connectRunnable.fragment).stopScan();
      }

      try {
         // Connect is requested first. The item's fields are then copied into the fragment, so
         // they describe the device being tried even before any result arrives.
         BleManager bleManager = BleManager.getInstance();
         DeviceAddItemBean deviceItem = this.connectRunnable.bleDeviceItem;
         bleManager.connectBean(deviceItem);
         BleConnectRunnable runnable = this.connectRunnable;
         AddWifiDeviceBleFragment target = runnable.fragment;
         String address = runnable.bleDeviceItem.getAddress();
         AddWifiDeviceBleFragment.setConnectAddress(target, address);
         String connectName = runnable.bleDeviceItem.getName();
         AddWifiDeviceBleFragment.setConnectName(target, connectName);
         String deviceType = runnable.bleDeviceItem.getDeviceType();
         AddWifiDeviceBleFragment.setDeviceType(target, deviceType);
         String mode = runnable.bleDeviceItem.getMode();
         runnable.fragment.mode = mode;
         StringBuilder logBuilder = new StringBuilder();
         String logTag = "\u5f00\u59cb\u8fde\u63a5\u84dd\u7259\uff1a";
         String currentName = AddWifiDeviceBleFragment.getConnectName(this.connectRunnable.fragment);
         logBuilder.append(currentName);
         long now = System.currentTimeMillis();
         logBuilder.append(now);
         String separator = "==";
         logBuilder.append(separator);
         String currentType = AddWifiDeviceBleFragment.getDeviceType(this.connectRunnable.fragment);
         logBuilder.append(currentType);
         String logMessage = logBuilder.toString();
         Log.e(logTag, logMessage);
         String itemName = this.connectRunnable.bleDeviceItem.getName();
         // deviceNo is set only for names longer than 3 characters. A name starting with "XH-"
         // loses that prefix, so "XH-1234" becomes "1234"; any other name is used whole. Null or
         // short names leave deviceNo unchanged.
         if(itemName != null) {
            itemName = this.connectRunnable.bleDeviceItem.getName();
            int nameLength = itemName.length();
            if(nameLength > 3) {
               itemName = this.connectRunnable.bleDeviceItem.getName();
               String prefix = "XH-";
               boolean hasPrefix = itemName.startsWith(prefix);
               if(hasPrefix) {
                  BleConnectRunnable prefixedRunnable = this.connectRunnable;
                  AddWifiDeviceBleFragment prefixedTarget = prefixedRunnable.fragment;
                  itemName = prefixedRunnable.bleDeviceItem.getName();
                  String deviceNo = itemName.substring(3);
                  prefixedTarget.deviceNo = deviceNo;
               } else {
                  BleConnectRunnable plainRunnable = this.connectRunnable;
                  AddWifiDeviceBleFragment plainTarget = plainRunnable.fragment;
                  itemName = plainRunnable.bleDeviceItem.getName();
                  plainTarget.deviceNo = itemName;
               }

               String deviceNoTag = "connectName11";
               BleConnectRunnable logRunnable = this.connectRunnable;
               AddWifiDeviceBleFragment logTarget = logRunnable.fragment;
               String deviceNo = logTarget.deviceNo;
               Log.e(deviceNoTag, deviceNo);
            }
         }
      } catch (Exception e) {
         this.connectRunnable.fragment.dismissLoadingDialog();
         String what = "error";
         int code = 3;
         CommonUtils.sendHandlerMessage(this.connectRunnable.fragment.mHandler, what, code);
      }

   }
}
