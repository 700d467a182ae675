/*
 * Starts a Bluetooth LE scan off the UI thread when CameraLogUtils.checkBleConnected() reports
 * true, and passes a null result on to the post-execute step.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class AddBleDeviceAsyncTask extends AsyncTask<Void, String, String[]> {
    final AddBleDeviceAllActivity activity;

    public AddBleDeviceAsyncTask(AddBleDeviceAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public String[] doInBackground(Void... voids) {
        // When the check is false nothing is scanned, and the task still completes with null.
        if(CameraLogUtils.checkBleConnected()) {
            BleManager.getInstance().startScan();
        }
        return null;
    }

    @Override
    public void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
