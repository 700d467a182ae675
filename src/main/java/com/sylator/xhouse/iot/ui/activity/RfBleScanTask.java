/*
 * Background task for the RF BLE control screen. When checkBleConnected returns true, it logs a
 * scan-start line with the activity's num. It returns null, and onPostExecute only calls the
 * superclass.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class RfBleScanTask extends AsyncTask<Void, Void, String[]> {
    final WifiRfBleControlDetailActivity outer;

    public RfBleScanTask(WifiRfBleControlDetailActivity activity) {
        super();
        outer = activity;
    }

    @Override
    protected String[] doInBackground(Void... params) {
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.logWithNumber(new StringBuilder("开始扫描 :"), outer.num, ((BaseActivity) outer).TAG);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String[] s) {
        super.onPostExecute(s);
    }
}
