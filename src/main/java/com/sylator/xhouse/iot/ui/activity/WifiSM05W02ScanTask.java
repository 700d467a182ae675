/*
 * Background task for the detail activity that logs a debug line with the activity's num and TAG
 * when checkBleConnected reports true; it yields a null result in every case, and onPostExecute
 * adds nothing to the default.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

public final class WifiSM05W02ScanTask extends AsyncTask<Void, Void, String[]> {
    final WifiSM05W02DetailActivity wifiSM05W02DetailActivity;

    public WifiSM05W02ScanTask(WifiSM05W02DetailActivity wifiSM05W02DetailActivity) {
        this.wifiSM05W02DetailActivity = wifiSM05W02DetailActivity;
    }

    @Override
    public String[] doInBackground(Void[] p1) {
            if (com.sylator.xhouse.iot.camera.CameraLogUtils.checkBleConnected()) {
                com.sylator.xhouse.iot.camera.CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), wifiSM05W02DetailActivity.num, wifiSM05W02DetailActivity.TAG);
            }
        return null;
    }

    @Override
    public void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
