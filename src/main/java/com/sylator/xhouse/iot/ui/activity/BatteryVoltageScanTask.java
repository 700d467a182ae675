/*
 * Background task that writes one debug log line with the activity's num value under its TAG, and
 * only when CameraLogUtils reports a BLE connection. It produces no result: doInBackground always
 * returns null, and onPostExecute only calls the parent.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class BatteryVoltageScanTask extends AsyncTask<Void, Void, String[]> {
    final BatteryVoltageActivity batteryActivity;

    public BatteryVoltageScanTask(BatteryVoltageActivity batteryVoltageActivity) {
        this.batteryActivity = batteryVoltageActivity;
    }

    @Override
    public final String[] doInBackground(Void... voids) {
        if (CameraLogUtils.checkBleConnected()) {
            String tag = ((BaseActivity) this.batteryActivity).TAG;
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), this.batteryActivity.num, tag);
        }
        return null;
    }

    @Override
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
