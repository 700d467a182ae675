/*
 * Background task that, when CameraLogUtils reports a BLE connection, writes a debug line with the
 * activity's num value. It returns no result, and its post-execute step only calls the base class.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class FirmwareScanTask extends AsyncTask<Void, Integer, String[]> {
    final WifiBleFirmwareUpdatesActivity wifiBleFirmwareUpdatesActivity;

    public FirmwareScanTask(WifiBleFirmwareUpdatesActivity wifiBleFirmwareUpdatesActivity) {
        this.wifiBleFirmwareUpdatesActivity = wifiBleFirmwareUpdatesActivity;
    }

    @Override // android.os.AsyncTask
    public final String[] doInBackground(Void... voidArr) {
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), wifiBleFirmwareUpdatesActivity.num, ((BaseActivity) wifiBleFirmwareUpdatesActivity).TAG);
        }
        // The result is always null, so onPostExecute gets null.
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(String[] strArr) {
        super.onPostExecute(strArr);
    }
}
