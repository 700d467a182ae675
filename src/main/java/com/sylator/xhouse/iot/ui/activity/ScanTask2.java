/*
 * In the background, logs the host's num value as a debug line when
 * CameraLogUtils.checkBleConnected reports true; onPostExecute only defers to the base class.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.base.BaseActivity;

/**
 * 扫描设备任务
 */
public final class ScanTask2 extends AsyncTask<Void, Void, String[]> {
    final BleRooringDoorDetailActivity host;

    public ScanTask2(BleRooringDoorDetailActivity host) {
        this.host = host;
    }

    @Override
    public final String[] doInBackground(Void... voidArr) {
        if (CameraLogUtils.checkBleConnected()) {
            String tag = ((BaseActivity) this.host).TAG;
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), this.host.num, tag);
        }
        // The result is always null, so onPostExecute receives null.
        return null;
    }

    @Override
    public final void onPostExecute(String[] result) {
        super.onPostExecute(result);
    }
}
