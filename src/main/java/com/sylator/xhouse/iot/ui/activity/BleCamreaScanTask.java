/*
 * Background task for BleCamreaScreenDistryActivity that restarts BLE scanning: it stops any
 * running scan, then starts a new one only when Bluetooth is enabled, logging the activity's num
 * counter. It yields no result, and onPostExecute only calls the default.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;

public final class BleCamreaScanTask extends AsyncTask<Void, String, String[]> {
    final BleCamreaScreenDistryActivity bleCamreaScreenDistryActivity;

    public BleCamreaScanTask(BleCamreaScreenDistryActivity activity) {
        this.bleCamreaScreenDistryActivity = activity;
    }

    @Override
    public final String[] doInBackground(Void... voids) {
        BleController.getInstance().stopScan();
        if (BleController.getInstance().isBluetoothEnabled()) {
            Log.d(((BaseActivity) this.bleCamreaScreenDistryActivity).TAG, "开始扫描 :" + this.bleCamreaScreenDistryActivity.num);
            BleController.getInstance().startScan();
        }

        return null;
    }

    @Override
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
