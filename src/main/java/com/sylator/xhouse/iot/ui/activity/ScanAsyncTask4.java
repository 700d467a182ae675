/*
 * Background task for Ble4DetailActivity. When CameraLogUtils reports a connected Bluetooth link,
 * it logs a debug line with the activity's num. It always returns null, so onPostExecute receives
 * null and only calls the superclass.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class ScanAsyncTask4 extends AsyncTask<Void, Void, String[]> {
    final Ble4DetailActivity this$0;

    public ScanAsyncTask4(Ble4DetailActivity ble4DetailActivity) {
        this.this$0 = ble4DetailActivity;
    }

    @Override // android.os.AsyncTask
    public String[] doInBackground(Void... voidArr) {
        if (CameraLogUtils.checkBleConnected()) {
            StringBuilder sb = new StringBuilder("开始扫描 :");
            CameraLogUtils.appendIntAndLogDebug(sb, this.this$0.num, this.this$0.TAG);
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(String[] scanedResultStrings) {
        super.onPostExecute(scanedResultStrings);
    }
}
