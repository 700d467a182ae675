/*
 * Restarts the shared BLE scan from AsyncTask's background thread for the camera recognize screen.
 * Any running scan is stopped first. A new scan starts only when Bluetooth is enabled, and the
 * owner's num is logged. The task returns null, and onPostExecute only delegates to the
 * superclass.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.sylator.xhouse.iot.ble.BleController;

public final class BleCameraRecognizeScanTask extends AsyncTask<Void, Void, String[]> {

    final BleCamreaRecognizeActivity owner;

    public BleCameraRecognizeScanTask(BleCamreaRecognizeActivity bleCamreaRecognizeActivity) {
        owner = bleCamreaRecognizeActivity;
    }

    public final String[] doInBackground(Void... voidArr) {
        // Stopping unconditionally means that with Bluetooth disabled, the task ends with no scan
        // started.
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
