/*
 * Background task for the EGA17 smart-door detail screen that logs a debug line with the
 * activity's num counter under its TAG when CameraLogUtils.checkBleConnected returns true. It
 * starts no scan itself, returns null, and onPostExecute only calls the default.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class BleSmartDoorScanTask2 extends AsyncTask<Void, String, String[]> {
    final BleSmartDoorEga17DetailActivity bleSmartDoorEga17DetailActivity;

    public BleSmartDoorScanTask2(BleSmartDoorEga17DetailActivity activity) {
        this.bleSmartDoorEga17DetailActivity = activity;
    }

    @Override
    public final String[] doInBackground(Void... voids) {
        if (CameraLogUtils.checkBleConnected()) {
            String tag = ((BaseActivity) bleSmartDoorEga17DetailActivity).TAG;
            CameraLogUtils.appendIntAndLogDebug((new StringBuilder()).append("\u5f00\u59cb\u626b\u63cf :"), bleSmartDoorEga17DetailActivity.num, tag);
        }
        return null;
    }

    @Override
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
