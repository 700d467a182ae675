/*
 * Background task for Ble092DetailActivity. When a Bluetooth connection is reported, it logs a
 * scan start with the activity's num counter. doInBackground always returns null, so onPostExecute
 * receives null and runs only the default AsyncTask behaviour.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class ScanAsyncTask extends AsyncTask<Void, String, String[]> {
    final Ble092DetailActivity activity;

    public ScanAsyncTask(Ble092DetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final String[] doInBackground(Void... voids) {
        if (CameraLogUtils.checkBleConnected()) {
            String tag = ((BaseActivity) this.activity).TAG;
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), this.activity.num, tag);
        }

        return null;
    }

    @Override
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
