package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

/**
 * Background task that only logs num while a BLE connection exists. It always returns null, and
 * onPostExecute adds nothing.
 */
public final class BleParametersScanTask extends AsyncTask<Void, Integer, String[]> {
    private final BleParametersCNSetListActivity parametersActivity;

    public BleParametersScanTask(BleParametersCNSetListActivity parametersSetCnListActivity) {
        this.parametersActivity = parametersSetCnListActivity;
    }

    @Override
    public final String[] doInBackground(Void... arg0) {

        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), parametersActivity.num, parametersActivity.TAG);
        }
        return null;
    }

    @Override
    public final void onPostExecute(String[] n) {
        super.onPostExecute(n);
    }
}
