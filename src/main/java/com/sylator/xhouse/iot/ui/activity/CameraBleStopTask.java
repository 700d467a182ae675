/*
 * AsyncTask that, off the main thread, starts a BleManager scan only when CameraLogUtils reports a
 * BLE connection, then returns null, which onPostExecute hands to the base class.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class CameraBleStopTask extends AsyncTask {

    // $FF: synthetic field
    final WifiBindKepadListActivity activity;

    public CameraBleStopTask(WifiBindKepadListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] params) {
        Void[] voids = (Void[]) params;
        // When no connection is reported the task does nothing.
        if (CameraLogUtils.checkBleConnected()) {
            BleManager.getInstance().startScan();
        }

        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute((String[]) result);
    }


}
