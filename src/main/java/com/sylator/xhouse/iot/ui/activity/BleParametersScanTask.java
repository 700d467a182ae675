/*
 * AsyncTask tied to either a BleParametersCNSetListActivity or a BleParametersSetListActivity;
 * each constructor sets one and leaves the other null. In the background it checks the BLE link
 * and, if connected, logs the num and TAG of whichever activity is set.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class BleParametersScanTask extends AsyncTask<Void, Integer, String[]> {
    private final BleParametersCNSetListActivity parametersActivity;
    final BleParametersSetListActivity listActivity;

    public BleParametersScanTask(BleParametersCNSetListActivity parametersSetCnListActivity) {
        this.parametersActivity = parametersSetCnListActivity;
        this.listActivity = null;
    }

    public BleParametersScanTask(BleParametersSetListActivity setListActivity) {
        this.parametersActivity = null;
        this.listActivity = setListActivity;
    }

    @Override
    public final String[] doInBackground(Void... arg0) {

        // The result is null whether or not the check passes, and onPostExecute only defers to the
        // superclass.
        if (CameraLogUtils.checkBleConnected()) {
            if (parametersActivity != null) {
                CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), parametersActivity.num, parametersActivity.TAG);
            } else {
                CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), listActivity.num, listActivity.TAG);
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(String[] n) {
        super.onPostExecute(n);
    }
}
