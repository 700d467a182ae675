/*
 * Starts a BLE scan off the UI thread for AddBle4Activity, but only when the connection check
 * passes. The background step always returns null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class Ble4InitTask extends AsyncTask {
    final AddBle4Activity activity;

    public Ble4InitTask(AddBle4Activity addBle4Activity) {
        super();
        this.activity = addBle4Activity;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        Void[] voids = (Void[]) params;
        if (CameraLogUtils.checkBleConnected()) {
            BleManager.getInstance().startScan();
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        // Casting the null result to String[] succeeds, so the base class receives null.
        super.onPostExecute((String[]) result);
    }
}
