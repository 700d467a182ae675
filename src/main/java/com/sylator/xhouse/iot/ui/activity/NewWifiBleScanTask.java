/*
 * Background task that, when the BLE check passes, logs a scan start with the activity's counter;
 * it returns null, and onPostExecute passes that null on.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class NewWifiBleScanTask extends AsyncTask {
    final NewWifiBleSmartDoorDetailActivity newWifiBleSmartDoorDetailActivity;

    public NewWifiBleScanTask(NewWifiBleSmartDoorDetailActivity activity) {
        this.newWifiBleSmartDoorDetailActivity = activity;
    }

    @Override
    public Object doInBackground(Object[] params) {
        Void[] par = (Void[]) params;

        // 满足条件时记录开始扫描
        if (CameraLogUtils.checkBleConnected()) {
            CameraLogUtils.appendIntAndLogDebug(new StringBuilder("开始扫描 :"), newWifiBleSmartDoorDetailActivity.num, newWifiBleSmartDoorDetailActivity.TAG);

        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        // The result is always null here, so the cast to String[] succeeds and the super call
        // receives null.
        String[] s = (String[]) result;
        super.onPostExecute(s);
    }
}
