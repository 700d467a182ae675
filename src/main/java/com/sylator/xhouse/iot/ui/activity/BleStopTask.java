/*
 * Background task that asks the shared BleManager to start a BLE scan when
 * CameraLogUtils.checkBleConnected() reports true; it yields no result, so onPostExecute receives
 * null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class BleStopTask extends AsyncTask<Void, Void, String[]> {
   final AddWifiDeviceBleActivity outer;

   public BleStopTask(AddWifiDeviceBleActivity activity) {
      this.outer = activity;
   }

   @Override
   public final String[] doInBackground(Void... params) {
      if(CameraLogUtils.checkBleConnected()) {
         BleManager.getInstance().startScan();
      }

      return null;
   }

   @Override
   public final void onPostExecute(String[] result) {
      super.onPostExecute(result);
   }
}
