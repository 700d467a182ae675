/*
 * Background task for the TKM detail screen. When CameraLogUtils.checkBleConnected() passes, it
 * logs the host's attempt counter under the activity tag.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class BleTKMScanTask extends AsyncTask<Void, Void, String[]> {
    final BleTKMDetailActivity host;

    public BleTKMScanTask(BleTKMDetailActivity bleTKMDetailActivity) {
        this.host = bleTKMDetailActivity;
    }

    /**
     * Logs the attempt number and starts a scan when the connection check passes. It always
     * returns null.
     */
    @Override
    public final String[] doInBackground(Void[] voidArr) {
        // Apart from this conditional log call, the method does no work, and onPostExecute always
        // receives null.
        if (CameraLogUtils.checkBleConnected()) {
            String tag = ((BaseActivity) this.host).TAG;
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), this.host.num, tag);
        }
        return null;
    }

    @Override
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
