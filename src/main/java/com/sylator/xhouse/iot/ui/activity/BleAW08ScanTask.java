/*
 * Runs a background check of the BLE connection and, when connected, logs a scan-start line
 * carrying the activity's num counter under its TAG.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class BleAW08ScanTask extends AsyncTask<Void, String, String[]> {
    final BleAW08DetailActivity owner;

    public BleAW08ScanTask(BleAW08DetailActivity activity) {
        super();
        owner = activity;
    }

    @Override // android.os.AsyncTask
    public final String[] doInBackground(Void... voids) {
        if (CameraLogUtils.checkBleConnected()) {
            String tag = ((BaseActivity) owner).TAG;
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), owner.num, tag);
            // Both branches return null, so onPostExecute always receives null and only defers to
            // AsyncTask's default.
            return null;
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
