/*
 * Background task for the RF BLE firmware update screen. If checkBleConnected returns true, it
 * logs a scan-start line with the activity's num through appendIntAndLogDebug. It returns null,
 * and onPostExecute adds nothing to the superclass.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class RfFirmwareScanTask extends AsyncTask<Void, Void, String[]> {
    final RfBleFirmwareUpdatesActivity outer;

    public RfFirmwareScanTask(RfBleFirmwareUpdatesActivity activity) {
        super();
        outer = activity;
    }

    @Override
    protected String[] doInBackground(Void... params) {
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), outer.num, ((BaseActivity) outer).TAG);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String[] s) {
        super.onPostExecute(s);
    }
}
