/*
 * Runs off the UI thread and, if CameraLogUtils reports BLE connected, logs a scan-start message
 * with the timer list activity's num and TAG. It returns null, and onPostExecute adds nothing
 * beyond AsyncTask's default.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class WifiDeviceTimerScanTask extends AsyncTask<Void, Void, String[]> {
    final WifiDeviceTimerListActivity activity;

    public WifiDeviceTimerScanTask(WifiDeviceTimerListActivity activity) {

        this.activity = activity;
    }

    @Override
    protected String[] doInBackground(Void... params) {
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), this.activity.num, ((BaseActivity) activity).TAG);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
