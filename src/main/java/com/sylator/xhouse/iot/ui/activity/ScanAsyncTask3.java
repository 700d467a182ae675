/*
 * AsyncTask whose background step, when CameraLogUtils reports a BLE connection, logs a scan-start
 * message with the activity's num and TAG.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class ScanAsyncTask3 extends AsyncTask<Void, Void, String[]> {

    final BleEga17DetailActivity bleEga17DetailActivity;

    public ScanAsyncTask3(BleEga17DetailActivity activity) {
        bleEga17DetailActivity = activity;
    }

    @Override
    protected String[] doInBackground(Void... params) {
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), bleEga17DetailActivity.num, ((BaseActivity) bleEga17DetailActivity).TAG);
        }
        // Null is returned in every case, so onPostExecute receives null and only passes it to the
        // base class.
        return null;
    }

    /**
     * @param result The result of the operation computed by {@link #doInBackground}.
     * @see #onPreExecute
     * @see #doInBackground
     * @see #onCancelled(Object)
     */
    @Override
    protected void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }

}
