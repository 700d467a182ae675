/*
 * Background task that starts a BleManager scan when CameraLogUtils.checkBleConnected() returns
 * true. It returns null, and onPostExecute only calls the superclass, so callers get no result.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;

import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class WifiDevicesSetTask extends AsyncTask<Void, Void, String[]> {
    final WifiDevicesSetActivity setActivity;

    public WifiDevicesSetTask(WifiDevicesSetActivity wifiDevicesSetActivity) {
        setActivity =wifiDevicesSetActivity;
    }

    @Override
    protected String[] doInBackground(Void... params) {

        if (CameraLogUtils.checkBleConnected()) {
            BleManager.getInstance().startScan();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String[] files) {
        super.onPostExecute(files);
    }
}
