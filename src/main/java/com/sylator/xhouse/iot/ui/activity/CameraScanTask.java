/*
 * Runs a background step that logs a debug message built from the activity's num and TAG, but only
 * when the BLE connection check passes. It always returns null, and onPostExecute only hands that
 * result to the superclass.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class CameraScanTask extends AsyncTask<Void, String, String[]> {
    final SmartSetHolidayActivity activity;

    public CameraScanTask(SmartSetHolidayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String[] doInBackground(Void... params) {
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), activity.num, activity.TAG);
        }
        return null;
    }


    @Override
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
