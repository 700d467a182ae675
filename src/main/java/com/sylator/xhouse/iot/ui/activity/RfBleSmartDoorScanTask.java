/*
 * Background task that logs the activity's num counter as a scan start, but only when
 * CameraLogUtils reports a BLE connection. It does no other work and returns null, so
 * onPostExecute receives null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class RfBleSmartDoorScanTask extends AsyncTask<Void, Object, String[]> {
    final RfBleSmartDoorDetailActivity activity;

    public RfBleSmartDoorScanTask(RfBleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String[] doInBackground(Void[] paramVarArgs) {
        if (CameraLogUtils.checkBleConnected()) {
            // This runs on the AsyncTask worker thread, so it only reads num and TAG and does not
            // touch any views.
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), activity.num, activity.TAG);
        }

        return null;
    }

    @Override
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
