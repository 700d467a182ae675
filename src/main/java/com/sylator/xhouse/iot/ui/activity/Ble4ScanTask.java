/*
 * Background task for Ble4DetailTestActivity that, when CameraLogUtils reports a BLE connection,
 * logs a debug line with the activity's num under its TAG. It always yields null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class Ble4ScanTask extends AsyncTask {
    final Ble4DetailTestActivity ble4DetailTestActivity;

    public Ble4ScanTask(Ble4DetailTestActivity activity) {
        ble4DetailTestActivity = activity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), ble4DetailTestActivity.num, ble4DetailTestActivity.TAG);
            return null;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // The result is cast to String[] before being passed up; the null result from
        // doInBackground passes this cast.
        super.onPostExecute((String[]) result);
    }
}
