/*
 * Runs a BLE rescan off the main thread for the card-number add screen. It stops any scan in
 * progress through the shared BleController. Then, only if Bluetooth is enabled, it logs the
 * host's attempt counter and starts a new scan.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class BleCardScanTask extends AsyncTask<Void, Void, String[]> {
    final BleCamerCardNoAddActivity host;

    public BleCardScanTask(BleCamerCardNoAddActivity bleCamerCardNoAddActivity) {
        this.host = bleCamerCardNoAddActivity;
    }

    @Override
    public final String[] doInBackground(Void[] voidArr) {
        // Because the stop comes first, the task ends with no scan running when Bluetooth is off.
        BleController.getInstance().stopScan();
        if (BleController.getInstance().isBluetoothEnabled()) {
            Log.d(((BaseActivity) this.host).TAG, "开始扫描 :" + this.host.num);
            BleController.getInstance().startScan();
        }
        // The result is always null, so onPostExecute always gets null and only calls the
        // superclass.
        return null;
    }

    @Override
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
