/*
 * Background step for the BLE test detail screen. If CameraLogUtils reports a BLE connection, it
 * logs a scan-start message with the owner's num. It performs no scan call and returns null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class BleTestScanTask extends AsyncTask<Void, Void, String[]> {

    final BleTestDetailActivity owner;

    public BleTestScanTask(BleTestDetailActivity bleTestDetailActivity) {
        owner = bleTestDetailActivity;
    }

    public final String[] doInBackground(Void... voids) {
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), owner.num, owner.TAG);
        }
        return null;
    }

    public final void onPostExecute(String[] voids) {
        super.onPostExecute(voids);
    }
}
