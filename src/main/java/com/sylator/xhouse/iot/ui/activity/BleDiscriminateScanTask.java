/*
 * Restarts BLE scanning in the background: it always stops the current scan, then starts a new one
 * only if Bluetooth is enabled, logging the activity's num counter.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;

public final class BleDiscriminateScanTask extends AsyncTask<Void, String, String[]> {
    final BleDiscriminateActivity owner;

    public BleDiscriminateScanTask(BleDiscriminateActivity activity) {
        super();
        owner = activity;
    }

    @Override // android.os.AsyncTask
    public final String[] doInBackground(Void... voids) {
        // Stopping first means a run with Bluetooth off leaves scanning stopped; both paths return
        // null to onPostExecute.
        BleController.getInstance().stopScan();
        if (BleController.getInstance().isBluetoothEnabled()) {
            Log.d(((BaseActivity) owner).TAG, "开始扫描 :" + owner.num);
            BleController.getInstance().startScan();
            return null;
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
