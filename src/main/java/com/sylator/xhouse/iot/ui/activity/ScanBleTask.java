/*
 * Restarts the BLE scan for BleCamerCardLogActivity off the main thread.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.sylator.xhouse.iot.ble.BleController;

public final class ScanBleTask extends AsyncTask<Void, Void, Object> {
    final BleCamerCardLogActivity activity;

    public ScanBleTask(BleCamerCardLogActivity bleCamerCardLogActivity) {
        this.activity = bleCamerCardLogActivity;
    }

    @Override
    public final Object doInBackground(Void[] voidArr) {
        // The scan is always stopped first and started again only if Bluetooth is on, so with
        // Bluetooth off the task leaves scanning stopped.
        BleController.getInstance().stopScan();
        if (BleController.getInstance().isBluetoothEnabled()) {
            Log.d(this.activity.TAG, "开始扫描 :" + this.activity.num);
            BleController.getInstance().startScan();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // doInBackground always returns null, so null is what arrives here.
        super.onPostExecute((String[]) result);
    }
}
