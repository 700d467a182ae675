/*
 * Background task for the card list screen. Its doInBackground writes a debug line with the
 * activity's counter when a Bluetooth link is up and always yields null; onPostExecute only defers
 * to AsyncTask.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class ScanCardAsyncTask extends AsyncTask<Void, Void, String[]> {
    final Ble092CardListActivity activity;

    public ScanCardAsyncTask(Ble092CardListActivity ble092CardListActivity) {
        this.activity = ble092CardListActivity;
    }

    @Override // android.os.AsyncTask
    public final String[] doInBackground(Void... voidArr) {
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("\u5f00\u59cb\u626b\u63cf :"), this.activity.num, this.activity.TAG);
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
