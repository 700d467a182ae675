/*
 * A background task that only logs the start of a scan, along with the activity's num counter,
 * when the connection check passes. It returns null, and onPostExecute hands that null to the base
 * class.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class WifiSocketScanTask extends AsyncTask {
    final WifiSocketCountdownActivity activity;

    public WifiSocketScanTask(WifiSocketCountdownActivity wifiSocketCountdownActivity) {
        super();
        this.activity = wifiSocketCountdownActivity;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        Void[] voids = (Void[]) params;
        if (CameraLogUtils.checkBleConnected()) {
            // The message is the fixed prefix followed by num, logged at debug level under the
            // activity's tag.
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), activity.num, ((BaseActivity) activity).TAG);
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        super.onPostExecute((String[]) result);
    }
}
