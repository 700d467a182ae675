/*
 * AsyncTask that restarts BLE scanning off the UI thread: it stops any current scan and starts a
 * new one only when Bluetooth is enabled, returning null as its result.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.ble.BleController;

public class BleCameraSetBackgroundTask extends AsyncTask<Void, Void, String[]> {

    private final BleCameraSetActivity host;

    public BleCameraSetBackgroundTask(BleCameraSetActivity host) {
        this.host = host;
    }

    @Override
    protected String[] doInBackground(Void... voids) {

        BleController.getInstance().stopScan();
        if (BleController.getInstance().isBluetoothEnabled()) {
            BleController.getInstance().startScan();

        }
        return null;
    }

    @Override
    protected void onPostExecute(String[] strings) {
        super.onPostExecute(strings);

    }
}
