/*
 * A background task that logs a scan start with the activity's num counter when a Bluetooth link
 * is reported connected. It always returns null, and the post-execute step only calls the
 * superclass.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class WifiScanTask extends AsyncTask<Void, String, String[]> {
    final WifiAndBleSmartDoorDetailActivity owner;

    public WifiScanTask(WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity) {
        this.owner = wifiAndBleSmartDoorDetailActivity;
    }

    @Override // android.os.AsyncTask
    public final String[] doInBackground(Void... voidArr) {
        // Nothing is logged when no Bluetooth connection is reported.
        if (CameraLogUtils.checkBleConnected()) {
            WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity = this.owner;
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), wifiAndBleSmartDoorDetailActivity.num, ((BaseActivity) wifiAndBleSmartDoorDetailActivity).TAG);
        }
        // The null result is what onPostExecute receives.
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
