/*
 * Runs a background check that, when CameraLogUtils.checkBleConnected() is true, logs a debug line
 * built from the activity's num field under the activity's TAG. doInBackground returns null on
 * both branches, and onPostExecute only hands that null to the superclass, so the activity
 * receives no result data.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class BleScanTask3 extends AsyncTask<Void, Void, String[]> {
    final WifiBleEGCDetailActivity detailActivity;

    public BleScanTask3(final WifiBleEGCDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override // android.os.AsyncTask
    public final String[] doInBackground(Void... voids) {
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), this.detailActivity.num, ((BaseActivity) this.detailActivity).TAG);
            return null;
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
