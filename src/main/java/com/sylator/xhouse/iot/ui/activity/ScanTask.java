/*
 * Background task for the Wi-Fi control detail screen. When CameraUtils reports a connected BLE
 * link, it logs a scan-start line with the owner's num counter and TAG. It returns null, and
 * onPostExecute only calls super.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraUtils;

public final class ScanTask extends AsyncTask<Void, Void, String[]> {

    protected String[] doInBackground(Void[] params) {
        if (CameraUtils.checkBleConnected()) {
            CameraUtils.appendAndLog(new StringBuilder("开始扫描 :"), owner.num, owner.TAG);
        }
        return null;
    }

    protected void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }

    private final com.sylator.xhouse.iot.ui.activity.WifiControlDetailActivity owner;

    public ScanTask(WifiControlDetailActivity activity) {
        owner = activity;
    }
}
