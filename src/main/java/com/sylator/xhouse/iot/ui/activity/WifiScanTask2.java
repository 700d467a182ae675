/*
 * Background task that, when LogUtils reports a BLE connection, logs a scan start with the
 * activity's num; it produces no result.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.LogUtils;

public final class WifiScanTask2 extends AsyncTask {
    final AddWifiAndBleFirstActivity addWifiAndBleFirstActivity;

    public WifiScanTask2(AddWifiAndBleFirstActivity addWifiAndBleFirstActivity) {
        this.addWifiAndBleFirstActivity = addWifiAndBleFirstActivity;
    }

    @Override
    public final Object doInBackground(Object[] vals) {
        if (LogUtils.checkBleConnected()) {
            LogUtils.d(new StringBuilder("开始扫描 :"), addWifiAndBleFirstActivity.num, addWifiAndBleFirstActivity.TAG);
        }

        // Returning null means onPostExecute always receives null, which the String[] cast
        // accepts.
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute((String[]) result);
    }
}
