/*
 * Background task that starts a scan through the BleManager singleton off the main thread, but
 * only when CameraLogUtils.checkBleConnected() returns true. It yields no result, so onPostExecute
 * receives null.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class BleStopTask2 extends AsyncTask<Void, String, String[]> {
    private final DeviceAddHelper helper;

    public BleStopTask2(DeviceAddHelper helper) {
        this.helper = helper;
    }

    @Override
    protected String[] doInBackground(Void... voids) {
        if (CameraLogUtils.checkBleConnected()) {
            BleManager.getInstance().startScan();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
