/*
 * Background task for BleParametersSetActivity. When CameraLogUtils reports BLE connected, it logs
 * a scan-start line with the activity's num counter. It always yields a null result, and its
 * post-execute step just defers to AsyncTask.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class ScanTask3 extends AsyncTask<Void, String, String[]> {

    final BleParametersSetActivity activity;

    public ScanTask3(BleParametersSetActivity bleParametersSetActivity) {
        this.activity = bleParametersSetActivity;
    }

    @Override
    public final String[] doInBackground(Void... voidArr) {
        if (CameraLogUtils.checkBleConnected()) {
            String tag = this.activity.TAG;
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), this.activity.num, tag);
        }
        return null;
    }

    @Override
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
