/*
 * AsyncTask that logs the owner's num with a fixed prefix on a background thread when a BLE
 * connection is reported. It produces no result.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class SmartSetHealthScanTask extends AsyncTask<Void, Void, String[]> {
    final SmartSetHealthActivity owner;

    public SmartSetHealthScanTask(SmartSetHealthActivity smartSetHealthActivity) {
        owner = smartSetHealthActivity;
    }

    @Override
    public String[] doInBackground(Void... params) {
        // Nothing is logged when no connection is reported.
        if (CameraLogUtils.checkBleConnected()) {
            StringBuilder stringBuilder = new StringBuilder("\u5f00\u59cb\u626b\u63cf :");
            CameraLogUtils.appendIntAndLogDebug(stringBuilder, owner.num, ((BaseActivity) owner).TAG);
        }
        // Both paths return null, so onPostExecute always receives null.
        return null;
    }

    @Override
    public void onPostExecute(String[] s) {
        super.onPostExecute(s);
    }
}
