/*
 * Background task for SmartSetSunBatterActivity. When CameraLogUtils reports a BLE connection, it
 * logs a scan start with the activity's num counter. Its result is always null, and onPostExecute
 * only calls the default.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class ScanAsyncTask2 extends AsyncTask<Void, Void, String[]> {
    private final SmartSetSunBatterActivity activity;

    public ScanAsyncTask2(SmartSetSunBatterActivity activity) {
        this.activity = activity;
    }

    @Override
    public String[] doInBackground(Void... empty) {
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), activity.num, ((BaseActivity) activity).TAG);
        }
        return null;
    }

    @Override
    public void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
