package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

/**
 * Logs the scan counter only while BLE is connected. It always returns null, so onPostExecute
 * receives null.
 */
public final class BleParametersScanTask extends AsyncTask<Void, Void, String[]> {
    final BleParametersSetListActivity listActivity;

    public BleParametersScanTask(BleParametersSetListActivity setListActivity) {
        this.listActivity = setListActivity;
    }

    @Override
    public String[] doInBackground(Void... voids) {
        // This runs off the main thread and must not touch views.
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), listActivity.num, listActivity.TAG);
        }
        return null;
    }

    @Override
    public void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
