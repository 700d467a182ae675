/*
 * AsyncTask that, on its background thread, starts a BLE scan through BleManager only when
 * AppUtils reports a BLE connection. It returns null, and onPostExecute adds nothing to the base
 * class.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.AppUtils;

public final class OptRecordTask extends AsyncTask<Void, Integer, String[]> {

    final EGCDeviceOptRecordActivity activity;

    public OptRecordTask(EGCDeviceOptRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String[] doInBackground(Void... uris) {
        if (AppUtils.checkBleConnected()) {
            BleManager.getInstance().startScan();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
