/*
 * Background task for the Wi-Fi/BLE door detail screen. When a BLE connection check passes, it
 * logs a scan-start message with the activity's num. Both branches return null, so onPostExecute
 * always receives null and does nothing beyond the base call.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class WifiBleDoorScanTask extends AsyncTask<Void, Void, String[]> {

    final WifiBleSmartDoorDetailActivity activity;

    public WifiBleDoorScanTask(WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity) {
        this.activity = wifiBleSmartDoorDetailActivity;
    }

    @Override // android.os.AsyncTask
    public final String[] doInBackground(Void[] voidArr) {
        // The check runs on the AsyncTask worker thread, not the UI thread.
        if (CameraLogUtils.checkBleConnected()) {
            WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity = this.activity;
            String tag = wifiBleSmartDoorDetailActivity.TAG;
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), wifiBleSmartDoorDetailActivity.num, tag);
            return null;
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(String[] strArr) {
        super.onPostExecute(strArr);
    }
}
