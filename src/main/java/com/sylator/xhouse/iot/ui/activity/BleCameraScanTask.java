/*
 * Restarts the BLE scan off the main thread for the camera detail screen. It stops any current
 * scan and, only if Bluetooth is enabled, logs the owner's num and starts a new one. No result is
 * produced; onPostExecute just calls the superclass.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.sylator.xhouse.iot.ble.BleController;

public final class BleCameraScanTask extends AsyncTask<Void, Void, String[]> {

    final BleCameraDetailActivity owner;

    public BleCameraScanTask(BleCameraDetailActivity bleCameraDetailActivity) {
        owner = bleCameraDetailActivity;
    }

    public final String[] doInBackground(Void... voidArr) {
        BleController.getInstance().stopScan();
        if (BleController.getInstance().isBluetoothEnabled()) {
            Log.d(owner.TAG, "开始扫描 :" + owner.num);
            BleController.getInstance().startScan();
        }
        return null;
    }

    public final void onPostExecute(String[] v1) {
        super.onPostExecute(v1);
    }
}
